/*
 * Callbacks a login screen receives. One fires when a verification code is sent, and the code,
 * password and third-party logins each deliver a RespLogin on success, while a failed login
 * delivers the HttpJSONResult.
 */
package com.norlarex.chongbao.biz.login.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseView;
import com.norlarex.chongbao.tec.http.HttpJSONResult;

public interface ILoginView extends BaseView {

    void queryVerifyCodeSuccess();

    void verifyLoginSuccess(RespLogin respLogin);

    void passwordLoginSuccess(RespLogin respLogin);

    void thirdLoginSuccess(RespLogin respLogin);

    void loginFailed(HttpJSONResult result);
}
