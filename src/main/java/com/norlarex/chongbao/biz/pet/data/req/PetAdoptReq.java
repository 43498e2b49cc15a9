/*
 * Mutable request body with a single adoptId string. It stays null until setAdoptId is called.
 */
package com.norlarex.chongbao.biz.pet.data.req;

/**
 * 首页宠物领养数据请求实体类
 */
public class PetAdoptReq {

    private String adoptId;

    public String getAdoptId() {
        return adoptId;
    }

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }
}
