/*
 * Public static intent action strings, read directly as fields, that open the applicant list and
 * trend-detail screens.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 极光ACTION
 */

public class JPushAction {
    //领养申请列表
    public final static String ACTION_TO_APPLY_LIST = "com.norlarex.chongbao.intent.APPLICANT_LIST";
    public final static String ACTION_TO_TREND_DETAIL = "com.norlarex.chongbao.intent.action.FIND_OR_LOST";
}
