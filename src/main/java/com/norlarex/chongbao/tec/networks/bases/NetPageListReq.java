/*
 * Paging request body holding the current page number and page size.
 */
package com.norlarex.chongbao.tec.networks.bases;

public class NetPageListReq {
    private int currPage;
    private int pageSize;

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
