/*
 * Defines one operation: fetching app version information for a VersionCheckReq, delivered as an
 * RxJava Observable of VersionCheckResp.
 */
package com.norlarex.chongbao.biz.data;

import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;

import io.reactivex.Observable;

public interface VersionSource {
    Observable<VersionCheckResp> getAppVersion(VersionCheckReq req);
}
