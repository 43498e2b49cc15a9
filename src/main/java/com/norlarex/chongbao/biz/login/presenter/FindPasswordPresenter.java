/*
 * Drives the password-reset screen. It requests a reset verification code for a mobile number,
 * then submits the code, the mobile and the new password. Both calls go through mBizDataSource and
 * report back to IFindPasswordView. The view is touched only while isAttach() holds, so results
 * that arrive after the view detaches are dropped.
 */
package com.norlarex.chongbao.biz.login.presenter;

import com.norlarex.chongbao.biz.login.data.req.ForgetPasswordReq;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.biz.login.view.IFindPasswordView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.VerifyCodeType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class FindPasswordPresenter extends BasePresenter<IFindPasswordView> {
    public void forgetPassword(String code, String mobile, String password) {
        ForgetPasswordReq req = new ForgetPasswordReq();
        req.setCode(code);
        req.setMobile(mobile);
        req.setPassword(password);
        // The type is fixed at "1" for every reset request, and callers cannot change it.
        req.setType("1");
        mBizDataSource
                .forgetPassword(req)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(result -> {
                    if (isAttach()) {
                        // Only info 100 counts as success. Any other value shows the server's msg;
                        // for example, info 200 leads to showError(result.getMsg()).
                        if (result.getInfo() == 100) {
                            getView().findPasswordSuccess();
                        } else {
                            getView().showError(result.getMsg());
                        }
                    }
                }, e -> {
                    LogUtils.e(e);
                    if (isAttach()) {
                        getView().showError(e.getMessage());
                    }
                });
    }

    /**
     * 请求验证码
     *
     * @param mobile
     */
    public void requestVarifyCode(String mobile) {
        // Uses FIND_PASSWORD_TYPE to request the code for the reset flow. Errors are left to
        // HttpResultObserver, which is handed the view.
        QueryVerifyCodeReq req = new QueryVerifyCodeReq(VerifyCodeType.FIND_PASSWORD_TYPE,mobile);
        mBizDataSource
                .queryVerifyCode(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        if (isAttach()) {
                            getView().queryVerifyCodeSuccess();
                        }
                    }
                });
    }
}
