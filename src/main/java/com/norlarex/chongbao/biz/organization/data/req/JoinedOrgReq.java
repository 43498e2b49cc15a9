/*
 * Carries the fields of a request to join an organization: the target organization id, the source
 * and join-type codes, and the inviter id or apply reason that only some join paths use. All five
 * are plain mutable properties with no validation. Until they are set, the two int codes stay 0,
 * so orgJoinType then matches neither documented value 1 nor 2.
 */
package com.norlarex.chongbao.biz.organization.data.req;

public class JoinedOrgReq {
    /**
     * 当前需要加入的组织ID
     */
    private String orgId;

    /**
     * 手机来源:0,:道具;1:自助
     */
    private int source;

    /**
     * 组织加入类型；  1：审核加入 2：直接加入
     */
    private int orgJoinType;

    /**
     * 邀请人的用户ID。 加入方式是邀请的时候所需要，
     */
    private String inviteUserId;

    /**
     * 申请加入的理由，申请加入的时候需要
     */
    private String applyContent;


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getOrgJoinType() {
        return orgJoinType;
    }

    public void setOrgJoinType(int orgJoinType) {
        this.orgJoinType = orgJoinType;
    }


    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }


    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

}
