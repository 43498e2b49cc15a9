package com.norlarex.chongbao.biz.adoption.reqs;

/**
 * Asks for one page of the applicants of the adoption post trendsId. Pages count from 0.
 */
public class ApplicantListReq {

    private String trendsId;
    private int currPage;

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }
}
