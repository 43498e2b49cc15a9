package com.norlarex.chongbao.biz.login.data.req;

/**
 * Names a user by id.
 */
public class UserIdReq {

    private String userId;

    public UserIdReq(String userId) {
        this.userId = userId;
    }
}
