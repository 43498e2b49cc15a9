package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for an adoption post by id with one page of its comments, and the viewer's position for the
 * distance.
 */
public class AdoptionDetailReq {

    private String id;
    private String currPage;
    private String pageSize;
    private String latitude;
    private String longitude;

    public void setId(String id) {
        this.id = id;
    }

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
