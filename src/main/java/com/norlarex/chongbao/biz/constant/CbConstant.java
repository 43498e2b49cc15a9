/*
 * Holds the Chinese labels for the one- to five-star charity ambassador levels as string
 * constants.
 */
package com.norlarex.chongbao.biz.constant;

public class CbConstant {
    /**
     * The values are display text, and each constant name carries its star count.
     */
    public static final String FIVE_STAR_CHARITY_AMBASSADOR_CONTENT = "五星";
    public static final String FOUR_STAR_CHARITY_AMBASSADOR_CONTENT = "四星";
    public static final String THREE_STAR_CHARITY_AMBASSADOR_CONTENT = "三星";
    public static final String TWO_STAR_CHARITY_AMBASSADOR_CONTENT = "二星";
    public static final String ONE_STAR_CHARITY_AMBASSADOR_CONTENT = "一星";
}
