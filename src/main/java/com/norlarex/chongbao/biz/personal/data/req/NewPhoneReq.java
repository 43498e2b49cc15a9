package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for changing the mobile number of the current user (user/replaceMobile).
 */
public class NewPhoneReq {

    /**
     * The new number.
     */
    private String newMobile;
    /**
     * Verification code sent to the new number.
     */
    private String newMobileCode;

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getNewMobileCode() {
        return newMobileCode;
    }

    public void setNewMobileCode(String newMobileCode) {
        this.newMobileCode = newMobileCode;
    }
}
