/*
 * Callbacks for a third-party binding screen: verification code sent, and login finished with its
 * RespLogin.
 */
package com.norlarex.chongbao.biz.login.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IThirdBindView extends BaseView {
    void queryVerifyCodeSuccess();

    void thirdLoginSuccess(RespLogin respLogin);
}
