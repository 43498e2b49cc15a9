package com.norlarex.chongbao.tec.constant;

/**
 * 列表类型
 */

public interface ListType {
    /**
     * Follow list is 0, so an unset int field selects the follow list.
     */
    int LIST_TYPE_FOLLOW = 0;//关注列表
    int LIST_TYPE_FANS = 1;//粉丝列表

}
