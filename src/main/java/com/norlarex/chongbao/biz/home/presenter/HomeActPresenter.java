/*
 * Checks for an app update: getUpdate sends the version name to the version endpoint and passes
 * any non-null VersionCheckResp to the view's onUpdateVersion.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.data.req.VersionCheckReq;
import com.norlarex.chongbao.biz.data.resp.VersionCheckResp;
import com.norlarex.chongbao.biz.home.view.IHomeActView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class HomeActPresenter extends BasePresenter<IHomeActView> {

    /**
     * 版本更新
     */
    public void getUpdate(String packageName, int versionCode, String versionName) {
        mBizDataSource.getAppVersion(new VersionCheckReq(versionName))
                .compose(RxUtil.<VersionCheckResp>applySchedulers())
                .subscribe(new HttpResultObserver<VersionCheckResp>(getView()) {
                    @Override
                    public void onNext(VersionCheckResp home) {
                        // A null response produces no callback, so the view hears nothing in that
                        // case.
                        if (home != null) {
                            getView().onUpdateVersion(home);
                        }
                    }
                });
    }


}
