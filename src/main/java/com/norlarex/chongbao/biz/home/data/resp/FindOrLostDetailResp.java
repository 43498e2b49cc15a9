package com.norlarex.chongbao.biz.home.data.resp;

import com.norlarex.chongbao.biz.home.data.entity.FindOrLostEntityBean;

/**
 * Reply to the pet post detail request: the post with one page of its comments.
 */
public class FindOrLostDetailResp {

    private FindOrLostEntityBean petTrendsEntity;

    public FindOrLostEntityBean getPetTrendsEntity() {
        return petTrendsEntity;
    }
}
