package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

/**
 * One moment in the follow feed (FollowDetailsResp): an activity or a pet post of a followed user.
 */
public class MomentInfoList {

    /**
     * Id of the moment.
     */
    private String sId;
    /**
     * Id of the poster.
     */
    private String sUserId;
    /**
     * Id of the activity or post the moment opens.
     */
    private String sBusinessId;
    /**
     * Kind of moment: 1 activity; other values are pet post kinds.
     */
    private int type;
    /**
     * Nickname of the poster.
     */
    private String nickName;
    /**
     * Avatar URL of the poster.
     */
    private String headPicImgUrl;
    /**
     * Text of the moment.
     */
    private String content;
    /**
     * Time of posting, in milliseconds since the epoch.
     */
    private long createDate;
    /**
     * Place shown with the moment.
     */
    private String address;
    /**
     * Distance from the user, in metres.
     */
    private double distance;
    /**
     * Number of comments.
     */
    private int commentCount;
    /**
     * Number of shares.
     */
    private int shareCount;
    /**
     * Number of likes.
     */
    private int upvoteCount;
    /**
     * 1 when the current user liked it.
     */
    private int upvoteStatus;
    /**
     * Whether the current user follows the poster; 0 means following.
     */
    private int followStatus;
    /**
     * Image URLs.
     */
    private List<String> imgArry;
    /**
     * Video URLs.
     */
    private List<String> videoArry;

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

    public String getsBusinessId() {
        return sBusinessId;
    }

    public void setsBusinessId(String sBusinessId) {
        this.sBusinessId = sBusinessId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicImgUrl() {
        return headPicImgUrl;
    }

    public void setHeadPicImgUrl(String headPicImgUrl) {
        this.headPicImgUrl = headPicImgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(int upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public int getUpvoteStatus() {
        return upvoteStatus;
    }

    public void setUpvoteStatus(int upvoteStatus) {
        this.upvoteStatus = upvoteStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public List<String> getImgArry() {
        return imgArry;
    }

    public void setImgArry(List<String> imgArry) {
        this.imgArry = imgArry;
    }

    public List<String> getVideoArry() {
        return videoArry;
    }

    public void setVideoArry(List<String> videoArry) {
        this.videoArry = videoArry;
    }
}
