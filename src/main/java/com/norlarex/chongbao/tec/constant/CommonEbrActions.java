/*
 * Keeps two broadcast action strings private and hands each out through its own static getter. The
 * private constructor stops instantiation, so callers can reach the values only through these
 * getters.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 界面刷新事件常量
 */

public final class CommonEbrActions {
    private static final String ACTION_LANGUAGE_CHANGED = "com.fhgl.pet.LANGUAGE_CHANGED";//语言刷新
    private static final String ACTION_AUTHOR_ERROR = "com.fhgl.pet.AUTHER_ERROR";//授权错误

    private CommonEbrActions() {
    }

    public static String getActionAuthorError() {
        return ACTION_AUTHOR_ERROR;
    }

    public static String getActionLanguageChanged() {
        return ACTION_LANGUAGE_CHANGED;
    }

}
