/*
 * Carries the editable fields of an existing organization, keyed by orgId, as a plain bean of
 * private fields with one getter and setter each and no logic. It has no kind, name or letter
 * field, so this body cannot carry changes to those. Its setters store values as given.
 */
package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for editing an organization (organization/update). Unlike the create request,
 * orgJoinType goes as an int.
 */
public class OrganizationUpdateReq {

    /**
     * Id of the organization.
     */
    private String orgId;
    /**
     * How members join: 1 after review, 2 directly.
     */
    private int orgJoinType;
    /**
     * Address.
     */
    private String orgAddress;
    /**
     * Province.
     */
    private String orgProvince;
    /**
     * City.
     */
    private String orgCity;
    /**
     * City code.
     */
    private String cityCode;
    /**
     * Contact phone.
     */
    private String orgPhone;
    /**
     * Short introduction.
     */
    private String orgSynopsis;
    /**
     * Kinds of help offered, comma separated.
     */
    private String helpType;
    /**
     * Logo URL.
     */
    private String imgUrl;
    /**
     * Longitude of the address.
     */
    private double longitude;
    /**
     * Latitude of the address.
     */
    private double atitude;

    /**
     * orgId picks the organization to change; no constructor sets it, so it stays null until set.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * As an int, orgJoinType stays 0 unless set, which is neither 1 nor 2.
     */
    public int getOrgJoinType() {
        return orgJoinType;
    }

    public void setOrgJoinType(int orgJoinType) {
        this.orgJoinType = orgJoinType;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getOrgProvince() {
        return orgProvince;
    }

    public void setOrgProvince(String orgProvince) {
        this.orgProvince = orgProvince;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public void setOrgCity(String orgCity) {
        this.orgCity = orgCity;
    }

    /**
     * cityCode, orgCity and orgProvince are set one by one; nothing here keeps them consistent.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public String getOrgSynopsis() {
        return orgSynopsis;
    }

    public void setOrgSynopsis(String orgSynopsis) {
        this.orgSynopsis = orgSynopsis;
    }

    /**
     * The caller builds the comma-separated list, for example "2,4"; it is not split or checked
     * here.
     */
    public String getHelpType() {
        return helpType;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Both coordinates are doubles, so an edit that never sets them holds 0.0 rather than an
     * absent value.
     */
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
}
