/*
 * Sends a new password to the server and tells the view when it has been set. Errors are left to
 * HttpResultObserver's default handling.
 */
package com.norlarex.chongbao.biz.personal.presenter;

import com.norlarex.chongbao.biz.personal.data.req.ModifyPwdReq;
import com.norlarex.chongbao.biz.personal.view.IPwdSettingView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class PwdSettingPresenter extends BasePresenter<IPwdSettingView> {
    public PwdSettingPresenter() {
    }

    /**
     * 设置密码
     *
     * @param pwd
     */
    public void reqSetPwd(String pwd) {
        ModifyPwdReq req = new ModifyPwdReq();
        // The password string is sent as given, with no local length or format check.
        req.setPassword(pwd);
        mBizDataSource.modifyByPassword(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {


                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object object) {
                        getView().onSetPwdSuccess();
                    }
                });
    }

}
