/*
 * Carries the form of a new organization as one private field per value, each with a matching
 * getter and setter and no logic between them. Each setter stores its argument as given, without
 * checks, trimming or defaults, so unset strings stay null and both coordinates stay 0.0 until
 * set.
 */
package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for creating an organization (organization/save). type and orgJoinType go as
 * strings.
 */
public class CreateOrganizationReq {

    /**
     * Kind of organization: 1 troop, 2 society.
     */
    private String type;
    /**
     * Logo URL.
     */
    private String imgUrl;
    /**
     * Name of the organization.
     */
    private String orgName;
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
     * Address.
     */
    private String orgAddress;
    /**
     * Longitude of the address.
     */
    private double longitude;
    /**
     * Latitude of the address.
     */
    private double atitude;
    /**
     * Kinds of help offered, comma separated.
     */
    private String helpType;
    /**
     * Contact phone.
     */
    private String orgPhone;
    /**
     * How members join: 1 after review, 2 directly.
     */
    private String orgJoinType;
    /**
     * Short introduction.
     */
    private String orgSynopsis;
    /**
     * URL of the uploaded letter of introduction.
     */
    private String letterUrl;

    /**
     * type is text, so the caller passes "1" or "2" as a string; an int argument would not
     * compile.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getCityCode() {
        return cityCode;
    }

    /**
     * cityCode is stored apart from orgCity, and nothing here keeps the two in agreement.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * A double cannot be null, so a request built without a map position still holds 0.0 for
     * longitude and atitude.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAtitude() {
        return atitude;
    }

    public void setAtitude(double atitude) {
        this.atitude = atitude;
    }

    public String getHelpType() {
        return helpType;
    }

    /**
     * The caller joins the kinds itself; "1,3" is stored as one string and is never split or
     * checked here.
     */
    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public String getOrgJoinType() {
        return orgJoinType;
    }

    /**
     * Like type, orgJoinType is a string, such as "1" for review or "2" for direct joining.
     */
    public void setOrgJoinType(String orgJoinType) {
        this.orgJoinType = orgJoinType;
    }

    public String getOrgSynopsis() {
        return orgSynopsis;
    }

    public void setOrgSynopsis(String orgSynopsis) {
        this.orgSynopsis = orgSynopsis;
    }

    public String getLetterUrl() {
        return letterUrl;
    }

    /**
     * letterUrl holds only the address of a file that is already uploaded; this class does no
     * uploading.
     */
    public void setLetterUrl(String letterUrl) {
        this.letterUrl = letterUrl;
    }
}
