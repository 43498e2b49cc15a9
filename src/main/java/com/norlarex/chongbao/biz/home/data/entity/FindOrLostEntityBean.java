/*
 * Carries the detail data of one post. Four fields have setters: follow status, applicant count,
 * own application status and adopter. These can be changed on a loaded bean without fetching it
 * again. Every other field is read-only once it has been filled.
 */
package com.norlarex.chongbao.biz.home.data.entity;

import com.norlarex.chongbao.biz.home.data.resp.FindLostCommentListBean;

import java.util.List;

/**
 * One pet post (lost, found or adoption) as shown on its detail page, with the first page of its
 * comments and, for adoption posts, the applicant count, the viewer's own application status and
 * the chosen adopter.
 */
public class FindOrLostEntityBean {

    private String id;
    private String userId;
    private String nickName;
    private String headPicImgUrl;
    private int type;
    private String content;
    private List<String> imgArry;
    private List<String> videoArry;
    private String city;
    private String address;
    private double distance;
    /**
     * createDate and updateDate are long timestamps kept exactly as received; this class does no
     * conversion.
     */
    private long createDate;
    private long updateDate;
    // FollowStatus: 0 followed, 1 not followed
    private int followStatus;
    /**
     * setApplicantCount replaces the count outright and nothing here increments it, so moving from
     * 3 to 4 means reading 3, adding 1 and setting 4.
     */
    private int applicantCount;
    // 1 when the viewer has applied to adopt
    private int applyAdoptStatus;
    /**
     * Holds the adopter id as received, or as replaced later through setAdopterId.
     */
    private String adopterId;
    /**
     * The first page of comments; the getter returns this list itself, not a copy.
     */
    private List<FindLostCommentListBean> petTrendsCommentList;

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

    public int getType() {
        return type;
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

    public long getCreateDate() {
        return createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * Uses the same coding as the field: pass 0 for followed and 1 for not followed, the reverse
     * of a true-as-1 flag.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getApplicantCount() {
        return applicantCount;
    }

    public void setApplicantCount(int applicantCount) {
        this.applicantCount = applicantCount;
    }

    public int getApplyAdoptStatus() {
        return applyAdoptStatus;
    }

    public void setApplyAdoptStatus(int applyAdoptStatus) {
        this.applyAdoptStatus = applyAdoptStatus;
    }

    public String getAdopterId() {
        return adopterId;
    }

    public void setAdopterId(String adopterId) {
        this.adopterId = adopterId;
    }

    public List<FindLostCommentListBean> getPetTrendsCommentList() {
        return petTrendsCommentList;
    }
}
