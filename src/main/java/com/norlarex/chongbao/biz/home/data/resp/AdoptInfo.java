/*
 * Detail of one adoption post as read from the server. Every field is read-only except
 * followStatus, which can be rewritten in place on a loaded object through its setter.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * An adoption post as shown on its detail page, with the first page of its comments.
 */
public class AdoptInfo {

    private String userId;
    private String nickName;
    private String headPicImgUrl;
    private String content;
    private List<String> imgArry;
    private List<String> videoArry;
    private String city;
    private String address;
    /**
     * Arrives as a double; any rounding for display happens outside this class.
     */
    private double distance;
    // FollowStatus: 0 followed, 1 not followed
    private int followStatus;
    /**
     * Comments as delivered. The getter returns this list itself, so edits made through it change
     * this object.
     */
    private List<AdoptInfoCommentListBean> petTrendsCommentList;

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

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public List<AdoptInfoCommentListBean> getPetTrendsCommentList() {
        return petTrendsCommentList;
    }
}
