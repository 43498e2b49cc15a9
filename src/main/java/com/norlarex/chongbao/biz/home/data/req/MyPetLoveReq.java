package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for one page of the home feed of one tab type near the user.
 */
public class MyPetLoveReq {

    private int type;
    private int currPage;
    private int pageSize;
    private String userLat;
    private String userLng;

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }
}
