/*
 * Pairs a search keyword with an integer kind code, as carried by "more" rows in
 * HomePageSearchEntity.
 */
package com.norlarex.chongbao.biz.home.data.entity;

public class SearchMoreEntity {
    private int moreType;
    private String keyWord;

    /**
     * Leaves keyWord null and moreType 0 until the setters run.
     */
    public SearchMoreEntity() {
    }

    /**
     * Arguments come keyword first, then kind, the reverse of the field order.
     */
    public SearchMoreEntity(String keyWord, int moreType) {
        this.keyWord = keyWord;
        this.moreType = moreType;
    }
    public int getMoreType() {
        return moreType;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
