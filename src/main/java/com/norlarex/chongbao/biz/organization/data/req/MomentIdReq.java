package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body naming one moment by its id (moment/getMomentDetail, moment/getCommentByMId).
 */
public class MomentIdReq {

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
