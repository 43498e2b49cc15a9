package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for signing in at an activity (activity/sign): the position of the user and the
 * sign-in point of the activity.
 */
public class ActivitySignReq {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * Latitude of the user when signing in.
     */
    private double atitude;
    /**
     * Longitude of the user when signing in.
     */
    private double longitude;
    /**
     * Latitude of the sign-in point set for the activity.
     */
    private double signAtitude;
    /**
     * Longitude of the sign-in point set for the activity.
     */
    private double signLongitude;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public double getAtitude() {
        return atitude;
    }

    public void setAtitude(double atitude) {
        this.atitude = atitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getSignAtitude() {
        return signAtitude;
    }

    public void setSignAtitude(double signAtitude) {
        this.signAtitude = signAtitude;
    }

    public double getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(double signLongitude) {
        this.signLongitude = signLongitude;
    }
}
