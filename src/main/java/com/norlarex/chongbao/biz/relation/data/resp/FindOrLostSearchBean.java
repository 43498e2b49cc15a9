package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

/**
 * One lost or found pet post, in the search results and in the list of the user's own posts.
 */
public class FindOrLostSearchBean {

    /**
     * Id of the post.
     */
    private String sId;
    /**
     * Id of the poster.
     */
    private String userId;
    /**
     * Kind of post, handed on to the post page.
     */
    private int type;
    /**
     * Media: 1 images, 2 video.
     */
    private int fileType;
    /**
     * Nickname of the poster.
     */
    private String nickName;
    /**
     * Avatar URL of the poster.
     */
    private String headPicImgUrl;
    /**
     * Text of the post.
     */
    private String content;
    /**
     * Time of posting, milliseconds since the epoch as text.
     */
    private String createDate;
    /**
     * City of the place.
     */
    private String city;
    /**
     * Place shown with the post.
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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
