/*
 * Adds an organization announcement text to the org id inherited from OrgIdReq.
 */
package com.norlarex.chongbao.biz.organization.data.req;

public class UpdateAfficheReq extends OrgIdReq {
    /**
     * 组织的公告通知
     */
    private String affiche;

    public UpdateAfficheReq() {}

    /**
     * Sets only the announcement; this constructor does not touch the inherited org id.
     */
    public UpdateAfficheReq(String affiche) {
        this.affiche = affiche;
    }

    public UpdateAfficheReq(String orgId, String affiche) {
        super(orgId);
        this.affiche = affiche;
    }

    public String getAffiche() {
        return affiche;
    }

    public void setAffiche(String affiche) {
        this.affiche = affiche;
    }
}
