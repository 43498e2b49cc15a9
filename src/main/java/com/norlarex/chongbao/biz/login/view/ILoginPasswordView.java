/*
 * Single callback that hands the RespLogin from a successful password login to the screen.
 */
package com.norlarex.chongbao.biz.login.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseView;

public interface ILoginPasswordView extends BaseView {
    void LoginSuccess(RespLogin respLogin);
}
