package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for approving or rejecting a request to join an organization
 * (organization/updateMemberState).
 */
public class CheckJoinRequestReq {

    /**
     * Id of the organization.
     */
    private String orgId;
    /**
     * Id of the user who asked to join.
     */
    private String userId;
    /**
     * Nickname of the reviewer.
     */
    private String userName;
    /**
     * Decision: 1 approve, 2 reject.
     */
    private int state;
    /**
     * Reason given with a rejection; empty on approval.
     */
    private String rejectionReasons;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRejectionReasons() {
        return rejectionReasons;
    }

    public void setRejectionReasons(String rejectionReasons) {
        this.rejectionReasons = rejectionReasons;
    }
}
