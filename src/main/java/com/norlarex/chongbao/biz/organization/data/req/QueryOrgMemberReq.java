package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for the members of an organization (organization/getOrganizationMembersByOrgId).
 */
public class QueryOrgMemberReq {

    /**
     * Id of the organization.
     */
    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
