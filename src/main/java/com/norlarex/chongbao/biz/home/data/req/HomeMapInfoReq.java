package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for the map points of a type within distance of the given position.
 */
public class HomeMapInfoReq {

    private int type;
    private String distance;
    private String latitude;
    private String longitude;

    public void setType(int type) {
        this.type = type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
