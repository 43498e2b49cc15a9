/*
 * Request object holding a single id string, null until setPetTrendsId is called.
 */
package com.norlarex.chongbao.biz.home.data.req;

/**
 * @Description：微博ID类型请求对象
 */
public class PetTrendsIdReq {

    private String petTrendsId;

    public String getPetTrendsId() {
        return petTrendsId;
    }

    public void setPetTrendsId(String petTrendsId) {
        this.petTrendsId = petTrendsId;
    }
}
