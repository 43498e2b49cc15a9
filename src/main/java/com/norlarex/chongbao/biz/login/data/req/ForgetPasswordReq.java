package com.norlarex.chongbao.biz.login.data.req;

/**
 * Sets a new password for a phone number, proven by the SMS code sent for that purpose (type).
 */
public class ForgetPasswordReq {

    private String mobile;
    private String code;
    private String password;
    private String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
