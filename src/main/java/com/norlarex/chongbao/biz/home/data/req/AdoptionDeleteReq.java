package com.norlarex.chongbao.biz.home.data.req;

/**
 * Names the post to delete by its sId.
 */
public class AdoptionDeleteReq {

    private String sId;

    public void setsId(String sId) {
        this.sId = sId;
    }
}
