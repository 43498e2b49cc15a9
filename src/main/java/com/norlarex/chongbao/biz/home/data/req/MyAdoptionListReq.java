package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for one page of the user's own posts, with the user's position for the distance.
 */
public class MyAdoptionListReq {

    private String currPage;
    private String pageSize;
    private String latitude;
    private String longitude;

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
