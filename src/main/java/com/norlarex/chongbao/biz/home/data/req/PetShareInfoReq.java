package com.norlarex.chongbao.biz.home.data.req;

/**
 * Asks for the share title, text, picture and link of one item (id) of a share type.
 */
public class PetShareInfoReq {

    private String id;
    private String shareType;

    public void setId(String id) {
        this.id = id;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
