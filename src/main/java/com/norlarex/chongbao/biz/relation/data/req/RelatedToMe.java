package com.norlarex.chongbao.biz.relation.data.req;

/**
 * Request body for one page of the notifications about the current user or of the system notices
 * (aboutme/getAboutMeList.shtml, aboutme/getSystemMessageList).
 */
public class RelatedToMe {

    /**
     * Page to fetch.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;

    public RelatedToMe(int currPage, int pageSize) {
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
