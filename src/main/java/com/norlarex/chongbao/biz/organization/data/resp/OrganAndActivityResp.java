package com.norlarex.chongbao.biz.organization.data.resp;

import java.util.List;

/**
 * One organization the user joined, with its activities.
 */
public class OrganAndActivityResp {

    /**
     * Id of the organization.
     */
    private String sId;
    /**
     * Name of the organization.
     */
    private String orgName;
    /**
     * City of the organization.
     */
    private String orgCity;
    /**
     * Logo URL.
     */
    private String imgUrl;
    /**
     * Number of members.
     */
    private int orgMemberNum;
    /**
     * Welfare points of the organization.
     */
    private int welfareValue;
    /**
     * Join status icon: 0 shows it.
     */
    private int joinType;
    /**
     * Review state of the membership: 1 rejected, 2 approved, 3 under review.
     */
    private int state;
    /**
     * Activities of the organization.
     */
    private List<ActivitiesBean> activities;

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public void setOrgCity(String orgCity) {
        this.orgCity = orgCity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOrgMemberNum() {
        return orgMemberNum;
    }

    public void setOrgMemberNum(int orgMemberNum) {
        this.orgMemberNum = orgMemberNum;
    }

    public int getWelfareValue() {
        return welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }
}
