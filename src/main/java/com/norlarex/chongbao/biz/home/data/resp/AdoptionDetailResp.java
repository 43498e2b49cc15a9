package com.norlarex.chongbao.biz.home.data.resp;

/**
 * Reply to the adoption detail request: the post with one page of its comments.
 */
public class AdoptionDetailResp {

    private AdoptInfo petTrendsEntity;

    public AdoptInfo getPetTrendsEntity() {
        return petTrendsEntity;
    }
}
