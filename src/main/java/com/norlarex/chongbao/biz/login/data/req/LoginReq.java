package com.norlarex.chongbao.biz.login.data.req;

/**
 * Logs in with phone number and password; registrationId is the push id of this device.
 */
public class LoginReq {

    private String mobile;
    private String password;
    private String registrationId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
