package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for one page of the public activity list filtered by type and range
 * (activity/activityListByParams).
 */
public class ActivitySearchReq {

    /**
     * City code of the user, used by the same-city range.
     */
    private String cityCode;
    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;
    /**
     * Range filter: 1 all, 2 same city.
     */
    private int range;
    /**
     * State filter: 0 all, 1 open for sign-up, 2 in progress, 3 ended.
     */
    private int type;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
