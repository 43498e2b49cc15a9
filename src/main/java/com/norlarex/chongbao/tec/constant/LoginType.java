package com.norlarex.chongbao.tec.constant;

/**
 * 登录类型
 */

public interface LoginType {
    /**
     * Codes are strings, not ints, so compare them with equals, not ==.
     */
    String THIRD_WEIBO = "1";//微博登录
    String THIRD_WECHAT = "2";//微信登录
    String THRID_QQ = "3";//QQ登录
}
