package com.norlarex.chongbao.biz.login.data.req;

/**
 * Logs in with phone number and SMS code of codeType; registrationId is the push id of this device.
 */
public class VerifyLoginReq {

    private String mobile;
    private String code;
    private String codeType;
    private String registrationId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
