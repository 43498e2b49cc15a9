package com.norlarex.chongbao.biz.organization.data.resp;

import java.util.List;

/**
 * One moment of an activity, as listed and as shown on its detail page.
 */
public class MomentDetailBean {

    /**
     * Id of the moment.
     */
    private String sId;
    /**
     * Id of the user who posted it.
     */
    private String sUserId;
    /**
     * Nickname of that user.
     */
    private String userName;
    /**
     * Avatar URL of that user.
     */
    private String iconUrl;
    /**
     * Text of the moment.
     */
    private String content;
    /**
     * Image URLs; empty for a video moment.
     */
    private List<String> imgUrl;
    /**
     * Video URL; empty for an image moment.
     */
    private String videoUrl;
    /**
     * Place shown with the moment.
     */
    private String address;
    /**
     * Time of posting, in milliseconds since the epoch.
     */
    private long createTime;
    /**
     * Number of likes.
     */
    private int fabulousNum;
    /**
     * 1 when the current user liked it.
     */
    private int fabulousState;
    /**
     * Whether the current user follows the poster; 0 means following.
     */
    private int followStatus;
    /**
     * Number of shares.
     */
    private int shareNum;
    /**
     * Comments on the moment.
     */
    private List<CommentDetailBean> comments;

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFabulousState() {
        return fabulousState;
    }

    public void setFabulousState(int fabulousState) {
        this.fabulousState = fabulousState;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public List<CommentDetailBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentDetailBean> comments) {
        this.comments = comments;
    }
}
