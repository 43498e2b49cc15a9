package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for one page of the moments of an activity (moment/getMomentListByActId).
 */
public class MomentBeanReq {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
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
