/*
 * Int codes 1 and 2 choosing whether anyone or only managers may post.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 圈子签到活动中发布动态权限
 */

public interface ActiveMomentType {
    int ALL_CAN_PUBLISH = 1;//1：所有人可发表
    int ONLY_MANAGER_PUBLISH = 2;//2：圈管理发表
}
