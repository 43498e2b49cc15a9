package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body naming one organization by its id; UpdateAfficheReq and UpdateMemberStateReq add
 * their fields to it.
 */
public class OrgIdReq {

    /**
     * Id of the organization.
     */
    private String orgId;

    public OrgIdReq() {
    }

    public OrgIdReq(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
