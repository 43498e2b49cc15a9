package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for one page of organizations whose name matches a keyword
 * (organization/getOrgListByOrgName).
 */
public class QueryOrgListByNameReq {

    /**
     * Keyword; empty lists all.
     */
    private String orgName;
    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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
