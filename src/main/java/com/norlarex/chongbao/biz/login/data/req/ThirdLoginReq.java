/*
 * Carries the two values of a third-party login request: the token that identifies the user at the
 * third party, and the login type code. Both can be set through the constructor or through the
 * setters.
 */
package com.norlarex.chongbao.biz.login.data.req;

public class ThirdLoginReq {

    /**
     * 第三方用户唯一标识
     */
    private String thirdToken;

    /**
     * 第三方登陆类型标示‘wx’:‘微信’，‘qq’:‘qq’,'wb':'新浪'
     */
    private String loginType;

    public ThirdLoginReq() {
    }

    public ThirdLoginReq(String thirdToken, String loginType) {
        this.thirdToken = thirdToken;
        this.loginType = loginType;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
