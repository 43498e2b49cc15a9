/*
 * Carries the user's settings from the server: phone number, user id and two integer status flags,
 * exposed through plain getters and setters with no logic.
 */
package com.norlarex.chongbao.biz.personal.data.resp;

public class UserSettingResp {
    /**
     * "setPasswordStatus": 0,
     * "mobile": "string"
     * "realNameCheckStatus": 0,
     * "userId": "string"
     **/

    private String mobile;
    /**
     * realNameCheckStatus and setPasswordStatus are primitive ints, so they read as 0 when never
     * set.
     */
    private int realNameCheckStatus;
    private int setPasswordStatus;
    private String userId;

    public int getSetPasswordStatus() {
        return setPasswordStatus;
    }

    public void setSetPasswordStatus(int setPasswordStatus) {
        this.setPasswordStatus = setPasswordStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRealNameCheckStatus() {
        return realNameCheckStatus;
    }

    public void setRealNameCheckStatus(int realNameCheckStatus) {
        this.realNameCheckStatus = realNameCheckStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
