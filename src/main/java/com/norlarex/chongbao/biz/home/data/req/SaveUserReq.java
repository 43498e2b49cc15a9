package com.norlarex.chongbao.biz.home.data.req;

/**
 * Records that the user shared one item (id) of a share type.
 */
public class SaveUserReq {

    private String id;
    private int shareType;

    public void setId(String id) {
        this.id = id;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
