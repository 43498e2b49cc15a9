/*
 * Holds a following user, a followed user and an int follow status, all as plain fields. Unlike
 * FollowInfoListBean, it carries no images, names, signatures or time.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

public class FollowRelationResp {

    private String followUser;
    private String beFollowUser;
    /**
     * No status values are defined in this class. Its default is 0 when never set.
     */
    private int followStatus;

    public String getFollowUser() {
        return followUser;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
    }

    public String getBeFollowUser() {
        return beFollowUser;
    }

    public void setBeFollowUser(String beFollowUser) {
        this.beFollowUser = beFollowUser;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
