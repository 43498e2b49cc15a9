package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for one page of the organizations in a city
 * (organization/getOrganizationByOrgCity).
 */
public class CityOrgReq {

    /**
     * City code of the city to list.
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

    public CityOrgReq(String cityCode) {
        this.cityCode = cityCode;
    }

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
}
