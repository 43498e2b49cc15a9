/*
 * Sends the user's real name and ID number for real-name verification, and tells the attached view
 * when the call succeeds.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.data.req.VerifiedReq;
import com.norlarex.chongbao.biz.personal.view.ICertificationView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class CertificationPresenter extends BasePresenter<ICertificationView> {
    public void confirmCertification(String userName, String idNo) {
        VerifiedReq req = new VerifiedReq();
        req.setIdNo(idNo);
        req.setUserName(userName);
        // Only onNext is overridden, so failures go to HttpResultObserver's own onError, which is
        // given the view.
        mBizDataSource.realNameChAuthentically(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // This check skips the callback if the view detached before the response
                        // arrived.
                        if (isAttach()) {
                            getView().verifySuccess();
                        }
                    }
                });
    }
}
