package com.norlarex.chongbao.biz.pet.data.req;

/**
 * Names an item by its sId.
 */
public class SIdReq {

    private String sId;

    public void setsId(String sId) {
        this.sId = sId;
    }
}
