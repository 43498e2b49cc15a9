package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for one page of pet posts (petTrends/queryPetTrendsDetail): the current user's own,
 * or those of the user named by userId.
 */
public class MyPostReq {

    /**
     * Items per page.
     */
    private int pageSize;
    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Whose posts to list; null for the current user.
     */
    private String userId;

    public MyPostReq(int pageSize, int currPage) {
        this.pageSize = pageSize;
        this.currPage = currPage;
    }

    public MyPostReq(int pageSize, int currPage, String userId) {
        this.pageSize = pageSize;
        this.currPage = currPage;
        this.userId = userId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
