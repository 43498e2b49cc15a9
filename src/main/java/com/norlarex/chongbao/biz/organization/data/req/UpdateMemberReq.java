package com.norlarex.chongbao.biz.organization.data.req;

/**
 * One entry of UpdateMemberStateReq: a member and the level to give that member.
 */
public class UpdateMemberReq {

    /**
     * Id of the member.
     */
    private String userId;
    /**
     * New level of the member.
     */
    private int level;

    public UpdateMemberReq(String userId, int level) {
        this.userId = userId;
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
