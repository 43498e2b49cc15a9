package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for joining an activity (activity/joinActivity).
 */
public class ActivityJoinReq {

    /**
     * Id of the activity to join.
     */
    private String actId;
    /**
     * Name of that activity.
     */
    private String actName;
    /**
     * Nickname of the user who joins.
     */
    private String userName;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
