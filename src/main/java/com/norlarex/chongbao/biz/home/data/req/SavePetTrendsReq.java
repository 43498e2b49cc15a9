/*
 * Payload for saving a pet-circle post, either new or edited. Like the publish requests it is
 * filled through setters, but opt alone can also be read back, so a caller can check after
 * building which operation it chose.
 */
package com.norlarex.chongbao.biz.home.data.req;

import java.util.List;

/**
 * A pet-circle post to publish or save as draft (opt); id is set when an existing post is edited.
 */
public class SavePetTrendsReq {

    private String id;
    /**
     * This class does not fix the values of opt. getOpt returns whatever was last set, or 0 if it
     * was never set.
     */
    private int opt;
    private int type;
    private String title;
    private String content;
    /**
     * Names which of imgList and videoList carries the media.
     */
    private int fileType;
    private List<String> imgList;
    private List<String> videoList;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates are held as text and never parsed here.
     */
    private String latitude;
    private String longitude;

    public void setId(String id) {
        this.id = id;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
