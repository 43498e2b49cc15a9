package com.norlarex.chongbao.biz.adoption.events;

/**
 * Posted after an adoption application was submitted; carries the id of the applying user.
 */
public class ApplicantEvent {

    private String userId;

    public ApplicantEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
