package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body that stores the push registration id of this device for the current user
 * (user/modifyUserRegistrId).
 */
public class RegistrationIdReq {

    /**
     * Push registration id.
     */
    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
