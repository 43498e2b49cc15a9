/*
 * Retrofit declarations for adoption applications: submitting an applicant's details, fetching one
 * application, listing applicants and confirming an adopter. Request objects are posted directly
 * as the body rather than wrapped in HttpReq. Replies arrive as NetResponse, with Void where no
 * payload is expected.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.adoption.reqs.ApplicantInfoReq;
import com.norlarex.chongbao.biz.adoption.reqs.ApplicantListReq;
import com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp;
import com.norlarex.chongbao.tec.networks.bases.NetResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApplyAdoptionService {
    @POST("applyAdopt/submitApplyInfo")
    Observable<NetResponse<Void>> applyAdoption(@Body ApplicantInfoBean req);

    @POST("applyAdopt/fetchApplyAdoptDetail")
    Observable<NetResponse<ApplicantInfoBean>> getApplicantInfo(@Body ApplicantInfoReq req);

    @POST("applyAdopt/fetchApplyList")
    Observable<NetResponse<ApplicantListResp>> getAdopterList(@Body ApplicantListReq req);

    /**
     * Takes the same ApplicantInfoReq type as getApplicantInfo.
     */
    @POST("applyAdopt/confirmAdopter")
    Observable<NetResponse<Void>> confirmAdoption(@Body ApplicantInfoReq req);
}
