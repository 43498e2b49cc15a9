package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for one page of adoption posts of a type near the given position.
 */
public class AdoptPetsInfoReq {

    private String type;
    private String currPage;
    private String pageSize;
    private String latitude;
    private String longitude;

    public void setType(String type) {
        this.type = type;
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
