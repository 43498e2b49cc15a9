package com.norlarex.chongbao.biz.organization.data.req;

/**
 * the bean that is used to request query activity info for a activity
 * <p>
 */

public class ActivityQueryReq {
    /**
     * the id of the activity that will be queried
     */
    private String actId;

    /**
     * Returns null until setActId is called; this class never fills it in.
     */
    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
