package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for creating an activity of an organization (activity/save).
 */
public class CreateActivityReq {

    /**
     * Id of the organization that holds the activity.
     */
    private String orgId;
    /**
     * Name of the activity.
     */
    private String actName;
    /**
     * Start, in milliseconds since the epoch.
     */
    private Long startTime;
    /**
     * End, in milliseconds since the epoch.
     */
    private Long endTime;
    /**
     * Place of the activity.
     */
    private String address;
    /**
     * Who may join: 1 members of the organization only, 2 anyone.
     */
    private int actJoinType;
    /**
     * Who may publish moments: 1 all members, 2 managers only.
     */
    private int actIssueType;
    /**
     * Description text.
     */
    private String actDescription;
    /**
     * Cover image URL.
     */
    private String imgUrl;
    /**
     * Longitude of the place.
     */
    private double longitude;
    /**
     * Latitude of the place.
     */
    private double atitude;
    /**
     * City name of the place.
     */
    private String city;
    /**
     * City code of the place.
     */
    private String cityCode;
    /**
     * Label tag picked on the create page, counted from 1.
     */
    private int actLabel;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getActJoinType() {
        return actJoinType;
    }

    public void setActJoinType(int actJoinType) {
        this.actJoinType = actJoinType;
    }

    public int getActIssueType() {
        return actIssueType;
    }

    public void setActIssueType(int actIssueType) {
        this.actIssueType = actIssueType;
    }

    public String getActDescription() {
        return actDescription;
    }

    public void setActDescription(String actDescription) {
        this.actDescription = actDescription;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAtitude() {
        return atitude;
    }

    public void setAtitude(double atitude) {
        this.atitude = atitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getActLabel() {
        return actLabel;
    }

    public void setActLabel(int actLabel) {
        this.actLabel = actLabel;
    }
}
