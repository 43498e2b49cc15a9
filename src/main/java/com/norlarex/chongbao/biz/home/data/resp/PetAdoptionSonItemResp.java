/*
 * Describes one adoption post as a flat record read through getters. The only setters are for the
 * comment count, the share count and the follow state, so those are the only values of a shown
 * item that can change in place. ResultBean extends this class without adding anything, so search
 * hits and listed posts share every field.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * One adoption post in a list: poster, text, media, place, counts and whether the viewer follows
 * the poster.
 */
public class PetAdoptionSonItemResp {

    private String id;
    private String userId;
    private String nickName;
    private String headPicImgUrl;
    private String content;
    // 1 pictures, 2 video
    private int fileType;
    /**
     * Read imgArry when fileType is 1 and videoArry when it is 2; nothing here checks that the
     * other list is empty.
     */
    private List<String> imgArry;
    private List<String> videoArry;
    private String city;
    private String address;
    private double distance;
    private long createDate;
    private int commentCount;
    private int shareCount;
    // FollowStatus: 0 followed, 1 not followed
    private int followStatus;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicImgUrl() {
        return headPicImgUrl;
    }

    public String getContent() {
        return content;
    }

    public int getFileType() {
        return fileType;
    }

    public List<String> getImgArry() {
        return imgArry;
    }

    public List<String> getVideoArry() {
        return videoArry;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * This only changes the field on this object; nothing in the class sends the new value
     * anywhere.
     */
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

    /**
     * The sense is inverted: following the poster means setting 0, and unfollowing means setting
     * 1.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
