/*
 * Single Retrofit call that posts an empty NetEmptyReq body and receives region data as a
 * CitymapResponse wrapped in NetResponse.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.adoption.resps.CitymapResponse;
import com.norlarex.chongbao.tec.networks.bases.NetEmptyReq;
import com.norlarex.chongbao.tec.networks.bases.NetResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetCityMapService {
    @POST("common/fetchRegionInfo")
    Observable<NetResponse<CitymapResponse>> getCityMap(@Body NetEmptyReq req);
}
