/*
 * Carries a thumb-up on a moment: the activity id, the moment id, the user being liked and a state
 * code. Three constructors let callers fill only the ids they have, and actId can only be filled
 * through its setter.
 */
package com.norlarex.chongbao.biz.organization.data.req;

public class MomentThumbUpReq {
    /**
     * 活动id
     */
    private String actId;

    /**
     * 自拍id
     */
    private String mId;

    /**
     * 被点赞用户ID
     */
    private String toUserId;

    /**
     * 状态！0:正常；1:标记删除
     */
    private int type;

    public MomentThumbUpReq(String mId, String toUserId, int type) {
        this.mId = mId;
        this.toUserId = toUserId;
        this.type = type;
    }

    /**
     * Leaves type at the int default 0, which gives the same state as passing 0 to the
     * three-argument form.
     */
    public MomentThumbUpReq(String mId, String toUserId) {
        this.mId = mId;
        this.toUserId = toUserId;
    }

    public MomentThumbUpReq() {
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
