/*
 * Carries two string ids, a sending user id and an activity id. Both are set through the
 * two-argument constructor or the setters, and the no-argument constructor leaves both null.
 */
package com.norlarex.chongbao.biz.relation.data.req;

public class IMCreateGroupReq {
    //用户id
    private String userSendId;
    //活动id
    private String actId;
    public IMCreateGroupReq(){}

    public IMCreateGroupReq(String userSendId, String actId) {
        this.userSendId = userSendId;
        this.actId = actId;
    }

    public String getUserSendId() {
        return userSendId;
    }

    public void setUserSendId(String userSendId) {
        this.userSendId = userSendId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
