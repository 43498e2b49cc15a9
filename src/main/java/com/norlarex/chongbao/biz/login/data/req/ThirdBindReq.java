package com.norlarex.chongbao.biz.login.data.req;

/**
 * Binds a phone number, proven by an SMS code of codeType, to a QQ/WeChat/Weibo account (loginType,
 * thirdToken).
 */
public class ThirdBindReq {

    private String thirdToken;
    private String loginType;
    private String mobile;
    private String code;
    private int codeType;

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }
}
