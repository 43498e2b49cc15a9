package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for changing the state of an activity (activity/updateActState); state 3 deletes
 * it.
 */
public class ActivityUpdateState {

    /**
     * Id of the activity.
     */
    private String actId;
    /**
     * New state of the activity; 3 marks it deleted.
     */
    private int state;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
