package com.norlarex.chongbao.biz.pet.data.req;

/**
 * Asks for one page of a list.
 */
public class PageSizeReq {

    private int currPage;
    private int pageSize;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
