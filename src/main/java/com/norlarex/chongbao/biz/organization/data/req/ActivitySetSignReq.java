package com.norlarex.chongbao.biz.organization.data.req;

/**
 * the bean that is used to request set sign location info for a activity
 * <p>
 */

public class ActivitySetSignReq {

    /**
     * the id of the activity
     */
    private String actId;
    /**
     * longitude of the sign location
     */
    private double signLongitude;
    /**
     * atitude of the sign location
     */
    private double signAtitude;
    /**
     * started time to allow sign
     */
    private Long signStartTime;
    /**
     * end time to allow sign
     */
    private Long signEndTime;
    /**
     * the address of the sign location
     */
    private String signAddress;
    /**
     * the address detail of the sign location
     */
    private String addressDetail;

    /**
     * Null until set; the id is carried as given.
     */
    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    /**
     * A primitive double, so an unset longitude reads as 0.0, never null.
     */
    public double getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(double signLongitude) {
        this.signLongitude = signLongitude;
    }

    /**
     * Also primitive: an unset latitude reads as 0.0.
     */
    public double getSignAtitude() {
        return signAtitude;
    }

    public void setSignAtitude(double signAtitude) {
        this.signAtitude = signAtitude;
    }

    /**
     * Boxed Long, unlike the coordinates, so an unset start time stays null.
     */
    public Long getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(Long signStartTime) {
        this.signStartTime = signStartTime;
    }

    /**
     * Boxed Long as well; null until set.
     */
    public Long getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(Long signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
