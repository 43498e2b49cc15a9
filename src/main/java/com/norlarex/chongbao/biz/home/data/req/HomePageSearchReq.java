package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for the first results of every category for a keyword.
 */
public class HomePageSearchReq {

    private String keyWord;
    private String latitude;
    private String longitude;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
