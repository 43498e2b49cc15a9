/*
 * Callbacks for when a verification code is sent and a password reset succeeds.
 */
package com.norlarex.chongbao.biz.login.view;

import com.norlarex.chongbao.tec.base.BaseView;

public interface IFindPasswordView extends BaseView {
    void queryVerifyCodeSuccess();

    void findPasswordSuccess();
}
