package com.norlarex.chongbao.tec.constant;

/**
 * 活动状态
 */

public interface ActivityStatusType {
    /**
     * Values rise with progress, from 1 (not started) to 3 (ended).
     */
    int TO_DO = 1;//未开始
    int DOING = 2;//进行中
    int DONE = 3;//结束
}
