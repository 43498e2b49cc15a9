/*
 * View contract for the user-info screen: it shows the loaded RespLogin data and has two separate
 * success callbacks, one for modify and one for update.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IUserInfoView extends BaseView {

    void showUserInfo(RespLogin userInfo);

    void modifyUserInfoSuccess();

    void updateUserInfoSuccess();

}
