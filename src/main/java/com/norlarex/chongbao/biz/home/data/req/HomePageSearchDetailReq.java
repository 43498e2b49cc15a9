/*
 * Write-only query for paging through one category of keyword search results, sent with the
 * searcher's position as text.
 */
package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for one page of search results of one category (type) for a keyword.
 */
public class HomePageSearchDetailReq {

    private int type;
    private String keyWord;
    /**
     * Some sibling requests send page values as strings, but currPage and pageSize here are ints,
     * so they serialize as numbers.
     */
    private int currPage;
    private int pageSize;
    private String latitude;
    private String longitude;

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
