package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body naming one moment for sharing it or listing its likes (moment/share,
 * moment/getMomentFabulousList). Nothing builds it yet.
 */
public class MomentPointReq {

    /**
     * Id of the moment.
     */
    private String mId;

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }
}
