/*
 * Runs app version checks through the VersionSource contract, using one Retrofit
 * VersionCheckService created from the base Retrofit configuration. getAppVersion wraps each
 * request in an HttpReq together with the stored application context and returns the service's
 * Observable unchanged.
 */
package com.norlarex.chongbao.biz.data;

import android.content.Context;

import com.norlarex.chongbao.biz.data.api.VersionCheckService;
import com.norlarex.chongbao.biz.data.req.HttpReq;
import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;
import com.norlarex.chongbao.tec.http.HttpManager;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

import io.reactivex.Observable;

public class VersionRepository implements VersionSource {

    private static VersionRepository instance;

    private Context mContext;

    private final VersionCheckService versionCheckService;

    private VersionRepository(Context context) {
        this.mContext = context;

        versionCheckService = HttpManager.getRetrofit(HttpManager.Retrofits.base).create(VersionCheckService.class);
    }

    public static synchronized VersionRepository getInstance(Context context) {
        // The context goes through checkNotNull first, and only its application context is kept.
        // Once the instance exists, the contexts passed by later callers are ignored.
        Context applicationContext = EmptyUtils.checkNotNull(context).getApplicationContext();

        if (instance == null) {
            instance = new VersionRepository(applicationContext);
        }
        return instance;
    }

    @Override
    public Observable<VersionCheckResp> getAppVersion(VersionCheckReq req) {
        HttpReq<VersionCheckReq> reqHttpReq = new HttpReq<VersionCheckReq>(req, mContext);
        return versionCheckService.getAppVersion(reqHttpReq);
    }
}
