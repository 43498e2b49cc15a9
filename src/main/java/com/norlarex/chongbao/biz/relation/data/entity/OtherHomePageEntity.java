package com.norlarex.chongbao.biz.relation.data.entity;

/**
 * Profile of another user shown on that user's home page (user/queryOtherUserInfoById).
 */
public class OtherHomePageEntity {

    /**
     * Public id number of the user.
     */
    private String userId;
    /**
     * Nickname.
     */
    private String nickName;
    /**
     * Avatar URL.
     */
    private String headPic;
    /**
     * Personal motto.
     */
    private String signName;
    /**
     * Number of followers.
     */
    private int fansCount;
    /**
     * Number of users followed.
     */
    private int followCount;
    /**
     * Welfare points.
     */
    private int welfareValue;
    /**
     * Follow relation with the current user: 1 not following; 0 and 2 following.
     */
    private int allFollowStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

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

    public int getWelfareValue() {
        return welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public int getAllFollowStatus() {
        return allFollowStatus;
    }

    public void setAllFollowStatus(int allFollowStatus) {
        this.allFollowStatus = allFollowStatus;
    }
}
