/*
 * Completes a third-party login by binding it to a mobile number. The view first requests a
 * verification code for the number, then sends the mobile, code, login type and third-party token
 * together. Both requests use VerifyCodeType.THIRD_BIND_TYPE, and results reach IThirdBindView
 * only while the view is attached. setPhoneNum afterwards writes the confirmed mobile into the
 * RespLogin held by UserInfoManager.
 */
package com.norlarex.chongbao.biz.login.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdBindReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.view.IThirdBindView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.constant.VerifyCodeType;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class ThirdBindPresenter extends BasePresenter<IThirdBindView> {

    public void thirdPartyLoginBind(String mobile, String loginType,
                                    String thirdToken, String verifyCode) {
        ThirdBindReq req = new ThirdBindReq();
        req.setThirdToken(thirdToken);
        req.setMobile(mobile);
        req.setLoginType(loginType);
        req.setCode(verifyCode);
        // Uses the same type as queryVerifyCode below; if either constant changes, change both
        // together.
        req.setCodeType(VerifyCodeType.THIRD_BIND_TYPE);
        mBizDataSource
                .thirdPartyLoginBind(req)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new Consumer<RespLogin>() {
                               @Override
                               public void accept(RespLogin respLogin) throws Exception {
                                   if (isAttach()) {
                                       getView().thirdLoginSuccess(respLogin);
                                   }
                               }
                           }
                        , e -> {
                            LogUtils.e(e);
                            if (isAttach()) {
                                // Shows the exception message as-is, so server or network errors
                                // reach the user in their raw text.
                                getView().showError(e.getMessage());
                            }
                        });
    }

    public void queryVerifyCode(String phoneNum) {
        QueryVerifyCodeReq req = new QueryVerifyCodeReq();
        req.setMobile(phoneNum);
        // Built with the no-argument constructor and setters, unlike LoginPresenter, which uses
        // the one-argument constructor.
        req.setType(VerifyCodeType.THIRD_BIND_TYPE);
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

    public void setPhoneNum(String phoneNum) {
        // The same read-modify-write of the shared record as in LoginPresenter. BindPhoneActivity
        // calls it after storing the RespLogin returned by the bind.
        RespLogin userInfo = UserInfoManager.getInstance().getRespLogin();
        userInfo.setMobile(phoneNum);
        UserInfoManager.getInstance().setRespLogin(userInfo);
    }

}
