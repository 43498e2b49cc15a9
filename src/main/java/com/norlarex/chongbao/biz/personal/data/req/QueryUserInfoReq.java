/*
 * Carries a token; the no-argument constructor leaves it null until setToken is called.
 */
package com.norlarex.chongbao.biz.personal.data.req;

public class QueryUserInfoReq {

    public QueryUserInfoReq(String token) {
        this.token = token;
    }

    public QueryUserInfoReq() {
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
