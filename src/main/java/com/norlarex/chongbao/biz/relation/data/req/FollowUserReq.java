/*
 * Holds a single string, beFollowUserId, set either through the one-argument constructor or the
 * setter. The no-argument constructor leaves it null.
 */
package com.norlarex.chongbao.biz.relation.data.req;

public class FollowUserReq {

    private String beFollowUserId;

    public FollowUserReq(){}

    public FollowUserReq(String beFollowUserId){
        this.beFollowUserId = beFollowUserId;
    }

    public String getBeFollowUserId() {
        return beFollowUserId;
    }

    public void setBeFollowUserId(String beFollowUserId) {
        this.beFollowUserId = beFollowUserId;
    }
}
