/*
 * View contract for the user settings screen. It receives the phone, the password status and the
 * certification audit status as raw values, gets the changed phone and boolean status updates, and
 * is told of logout and refreshed user data.
 */
package com.norlarex.chongbao.biz.personal.view;

import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.base.BaseView;

public interface IUserSettingView extends BaseView {

    void setUserPhone(String userPhone);

    void setPasswordStatus(int isHavingPassword);

    void setCertificationStatus(int auditStatus);

    void modifyPhoneNum(String mobile);

    void modifyPwdSettingStatus(Boolean status);

    void modifyCertificationStatus(Boolean status);

    void logoutSuccess();

    void updateUserInfoSuccess(RespLogin result);

}
