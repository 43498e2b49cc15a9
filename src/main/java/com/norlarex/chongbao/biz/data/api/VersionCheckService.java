/*
 * Declares one Retrofit call that posts an HttpReq-wrapped VersionCheckReq to
 * appVersion/getAppVersion.shtml and emits the decoded VersionCheckResp directly, without an
 * HttpJSONResult envelope.
 */
package com.norlarex.chongbao.biz.data.api;

import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionCheckService {

	/**
	 * APP升级版本检查
	 * @param req 升级请求实体
	 * @return 版本实体
	 */
    @POST("appVersion/getAppVersion.shtml")
    Observable<VersionCheckResp> getAppVersion(@Body HttpReq<VersionCheckReq> req);

}
