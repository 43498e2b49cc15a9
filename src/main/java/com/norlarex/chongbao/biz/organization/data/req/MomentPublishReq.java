package com.norlarex.chongbao.biz.organization.data.req;

import java.util.List;

/**
 * Request body for publishing a moment in an activity (moment/addMoment), with either images or
 * one video.
 */
public class MomentPublishReq {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * Kind of moment.
     */
    private int type;
    /**
     * Media: 1 images, 2 video.
     */
    private int contentType;
    /**
     * Text of the moment.
     */
    private String content;
    /**
     * Image URLs, for content type 1.
     */
    private List<String> imgUrl;
    /**
     * Video URL, for content type 2.
     */
    private String videoUrl;
    /**
     * Cover image of the video.
     */
    private String thumbnail;
    /**
     * Place shown with the moment.
     */
    private String address;
    /**
     * Longitude of the place.
     */
    private double longitude;
    /**
     * Latitude of the place.
     */
    private double atitude;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
