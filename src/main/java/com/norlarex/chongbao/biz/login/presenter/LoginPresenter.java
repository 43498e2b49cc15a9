/*
 * Backs the main login screen with three server calls through mBizDataSource: requesting a
 * verification code, logging in with that code, and logging in with a third-party token. Each
 * result goes to an HttpResultObserver built with the view, and its onNext forwards the result to
 * ILoginView. setPhoneNum separately rewrites the mobile held in the shared UserInfoManager
 * record.
 */
package com.norlarex.chongbao.biz.login.presenter;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.req.QueryVerifyCodeReq;
import com.norlarex.chongbao.biz.login.data.req.ThirdLoginReq;
import com.norlarex.chongbao.biz.login.data.req.VerifyLoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.view.ILoginView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public void queryVerifyCode(String phoneNum) {
        // Built with the one-argument QueryVerifyCodeReq, so no VerifyCodeType is passed here,
        // unlike in the reset and bind flows.
        mBizDataSource
                .queryVerifyCode(new QueryVerifyCodeReq(phoneNum))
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

    public void loginByVerifyCode(String phoneNum, String verifyCode) {
        VerifyLoginReq req = new VerifyLoginReq();
        req.setCode(verifyCode);
        req.setMobile(phoneNum);
        req.setRegistrationId(UserDataUtils.getJPushRefistrationId(getContext()));
        // The code type is fixed at "0" for this request, while ThirdBindPresenter uses
        // VerifyCodeType.THIRD_BIND_TYPE.
        req.setCodeType("0");
        mBizDataSource
                .loginByVerifyCode(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<RespLogin>(getView()) {
                    @Override
                    public void onNext(RespLogin result) {
                        getView().verifyLoginSuccess(result);
                    }
                });
    }

    public void setPhoneNum(String phoneNum) {
        // Reads the shared record, changes only its mobile and stores it back, so the other fields
        // keep their values.
        RespLogin userInfo = UserInfoManager.getInstance().getRespLogin();
        userInfo.setMobile(phoneNum);
        UserInfoManager.getInstance().setRespLogin(userInfo);
    }

    public void thirdPartyLogin(ThirdLoginReq req) {
        mBizDataSource
                .thirdPartyLogin(req)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<RespLogin>(getView()) {
                    @Override
                    public void onNext(RespLogin result) {
                        getView().thirdLoginSuccess(result);
                    }
                });
    }
}
