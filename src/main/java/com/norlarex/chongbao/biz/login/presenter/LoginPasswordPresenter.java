/*
 * Logs a user in with a mobile number and password, attaching the push registration id read from
 * UserDataUtils. The resulting RespLogin goes to ILoginPasswordView only while the view is
 * attached.
 */
package com.norlarex.chongbao.biz.login.presenter;

import com.norlarex.chongbao.biz.login.data.req.LoginReq;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.biz.login.view.ILoginPasswordView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class LoginPasswordPresenter extends BasePresenter<ILoginPasswordView> {

    public void login(String phoneNum, String pass) {
        LoginReq req = new LoginReq();
        req.setPassword(pass);
        req.setMobile(phoneNum);
        // The id is read on every call from UserDataUtils through the presenter's Context, so the
        // value sent is whatever is stored at that moment.
        req.setRegistrationId(UserDataUtils.getJPushRefistrationId(getContext()));
        mBizDataSource.login(req).compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new Consumer<RespLogin>() {
                               @Override
                               public void accept(RespLogin respLogin) throws Exception {
                                   LogUtils.e("login respLogin received");
                                   if (isAttach()) {
                                       getView().LoginSuccess(respLogin);
                                   }
                               }
                           }
                        , e -> {
                            LogUtils.e(e);
                            if (isAttach()) {
                                // Every failure, whether a network error or a rejected login,
                                // shows this same fixed message; the actual cause reaches only the
                                // log above.
                                getView().showError("账号密码错误!");
                            }
                        });
    }
}
