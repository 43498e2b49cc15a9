package com.norlarex.chongbao.biz.relation.data.req;

/**
 * Request body for one page of the users a user follows, or of that user's followers
 * (follow/queryUserFollowInfo, follow/queryUserBeFollowInfo).
 */
public class FollowInfoReq {

    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;
    /**
     * Whose list to fetch.
     */
    private String userId;

    public FollowInfoReq(int currPage, int pageSize, String userId) {
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.userId = userId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
