package com.norlarex.chongbao.tec.constant;

/**
 * 验证码类型
 */

public interface VerifyCodeType {
    int LOGIN_TYPE = 0;//登录
    int FIND_PASSWORD_TYPE = 1;//找回密码
    /**
     * Values 2 and 3 are skipped, so the codes run 0, 1, 4, 5.
     */
    int THIRD_BIND_TYPE = 4;//三方绑定登录
    int CHANGE_PHONE_TYPE = 5;//修改手机号
}
