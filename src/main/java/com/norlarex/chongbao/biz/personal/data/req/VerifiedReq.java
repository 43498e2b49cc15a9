package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for real-name verification (user/realNameChAuthentically).
 */
public class VerifiedReq {

    /**
     * Real name.
     */
    private String userName;
    /**
     * Identity card number.
     */
    private String idNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
