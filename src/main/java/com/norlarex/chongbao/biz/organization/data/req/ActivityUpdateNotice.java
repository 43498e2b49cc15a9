package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for replacing the notice of an activity (activity/updateNotice). Nothing builds it
 * yet; it holds the activity and the new text.
 */
public class ActivityUpdateNotice {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * New notice text.
     */
    private String notice;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
