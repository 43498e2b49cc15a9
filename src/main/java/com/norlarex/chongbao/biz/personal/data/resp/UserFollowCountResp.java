package com.norlarex.chongbao.biz.personal.data.resp;

/**
 * Follow counts of a user (follow/queryFollowCount).
 */
public class UserFollowCountResp {

    /**
     * Number of followers.
     */
    private int fansCount;
    /**
     * Number of users followed.
     */
    private int followCount;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }
}
