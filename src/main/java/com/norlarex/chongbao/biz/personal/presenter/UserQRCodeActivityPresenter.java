/*
 * Fetches a QR-code link for the given type and id and passes the returned string to the view.
 * Failures are only logged, so the view gets no callback.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.view.UserQRCodeActivityView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class UserQRCodeActivityPresenter extends BasePresenter<UserQRCodeActivityView> {
    public void queryUserQRCode(int type, String id) {
        mBizDataSource.getScanQrCodeLink(type, id)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(qrstr -> {
                    getView().getQRCodeSuccess(qrstr);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }
}
