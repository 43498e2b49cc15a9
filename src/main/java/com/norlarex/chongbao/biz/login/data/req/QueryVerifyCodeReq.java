package com.norlarex.chongbao.biz.login.data.req;

import com.norlarex.chongbao.tec.constant.VerifyCodeType;

/**
 * Asks for an SMS code sent to mobile for a purpose (type, see VerifyCodeType), or, with code set,
 * checks a received code.
 */
public class QueryVerifyCodeReq {

    private String mobile;
    private int type;
    private String code;

    public QueryVerifyCodeReq() {
    }

    /**
     * A code for logging in.
     */
    public QueryVerifyCodeReq(String mobile) {
        this.mobile = mobile;
        this.type = VerifyCodeType.LOGIN_TYPE;
    }

    public QueryVerifyCodeReq(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }

    public QueryVerifyCodeReq(int type, String mobile, String code) {
        this.type = type;
        this.mobile = mobile;
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
