package com.norlarex.chongbao.tec.constant;

/**
 * 活动点赞
 */

public interface ActivityFabulousState {
    int FABULOUS_YES = 1;//已点赞
    /**
     * Not-liked is 0, so an unset int field reads as not liked.
     */
    int FABULOUS_NO = 0;//未点赞
}
