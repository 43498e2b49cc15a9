package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for replacing the bulletin of an activity (activity/updateAffiche).
 */
public class ActivityUpdateAffiche {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * New bulletin text.
     */
    private String affiche;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getAffiche() {
        return affiche;
    }

    public void setAffiche(String affiche) {
        this.affiche = affiche;
    }
}
