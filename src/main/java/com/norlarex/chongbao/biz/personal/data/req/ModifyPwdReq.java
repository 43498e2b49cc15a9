package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for setting a new password (user/modifyByPassword).
 */
public class ModifyPwdReq {

    /**
     * The new password.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
