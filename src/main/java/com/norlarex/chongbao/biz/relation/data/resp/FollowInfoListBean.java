/*
 * Describes one follow relation between two users. Fields starting with "follow" describe the
 * follower, and fields starting with "beFollow" describe the followed user: id, avatar URL,
 * nickname and signature. RelationShipAdapter reads the beFollow side for followed-user rows and
 * the follow side for fan rows. It formats createDate with TimeStampUtil.getFriendlyTimes and
 * reads followStatus for the button. Changing a field's name or meaning therefore changes what
 * both row types display.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

public class FollowInfoListBean {

    private String followUserId;
    private String beFollowUserId;
    /**
     * As read by RelationShipAdapter, 2 and 0 show a selected button and lead to a cancel request
     * when clicked, while 1 shows "关注" and leads to a follow request. Its default is 0 when never
     * set.
     */
    private int followStatus;
    private String followUserImgUrl;
    private String beFollowUserImgUrl;
    private String followUserNickName;
    private String beFollowUserNickName;
    private String followUserSignName;
    private String beFollowUserSignName;
    /**
     * A long timestamp, passed unchanged to TimeStampUtil.getFriendlyTimes for the fan row's
     * request time.
     */
    private long createDate;

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getBeFollowUserId() {
        return beFollowUserId;
    }

    public void setBeFollowUserId(String beFollowUserId) {
        this.beFollowUserId = beFollowUserId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowUserImgUrl() {
        return followUserImgUrl;
    }

    public void setFollowUserImgUrl(String followUserImgUrl) {
        this.followUserImgUrl = followUserImgUrl;
    }

    public String getBeFollowUserImgUrl() {
        return beFollowUserImgUrl;
    }

    public void setBeFollowUserImgUrl(String beFollowUserImgUrl) {
        this.beFollowUserImgUrl = beFollowUserImgUrl;
    }

    public String getFollowUserNickName() {
        return followUserNickName;
    }

    public void setFollowUserNickName(String followUserNickName) {
        this.followUserNickName = followUserNickName;
    }

    public String getBeFollowUserNickName() {
        return beFollowUserNickName;
    }

    public void setBeFollowUserNickName(String beFollowUserNickName) {
        this.beFollowUserNickName = beFollowUserNickName;
    }

    public String getFollowUserSignName() {
        return followUserSignName;
    }

    public void setFollowUserSignName(String followUserSignName) {
        this.followUserSignName = followUserSignName;
    }

    public String getBeFollowUserSignName() {
        return beFollowUserSignName;
    }

    public void setBeFollowUserSignName(String beFollowUserSignName) {
        this.beFollowUserSignName = beFollowUserSignName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Prints both user ids, the status, and the image, nickname and signature fields. createDate
     * is not included.
     */
    @Override
    public String toString() {
        return "FollowInfoListBean{" +
                "followUserId='" + followUserId + '\'' +
                ", beFollowUserId='" + beFollowUserId + '\'' +
                ", followStatus=" + followStatus +
                ", followUserImgUrl='" + followUserImgUrl + '\'' +
                ", beFollowUserImgUrl='" + beFollowUserImgUrl + '\'' +
                ", followUserNickName='" + followUserNickName + '\'' +
                ", beFollowUserNickName='" + beFollowUserNickName + '\'' +
                ", followUserSignName='" + followUserSignName + '\'' +
                ", beFollowUserSignName='" + beFollowUserSignName + '\'' +
                '}';
    }
}
