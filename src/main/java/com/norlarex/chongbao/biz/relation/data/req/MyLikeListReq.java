package com.norlarex.chongbao.biz.relation.data.req;

/**
 * Request body for one page of the likes the current user received (aboutme/listMySupport).
 */
public class MyLikeListReq {

    /**
     * Page to fetch.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;

    public MyLikeListReq(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
