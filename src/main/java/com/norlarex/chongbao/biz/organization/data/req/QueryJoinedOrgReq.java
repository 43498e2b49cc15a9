/*
 * Wraps the single user id used to query joined organizations; the no-argument constructor leaves
 * it null until the setter fills it.
 */
package com.norlarex.chongbao.biz.organization.data.req;

public class QueryJoinedOrgReq {
    /**
     * 用户id
     */
    private String userId;

    public QueryJoinedOrgReq(String userId) {
        this.userId = userId;
    }

    public QueryJoinedOrgReq() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
