/*
 * Two int codes, 1 and 2, separating member-only from open check-in activities.
 */
package com.norlarex.chongbao.tec.constant;

/**
 * 签到活动参加类型
 */

public interface ActiveJoinType {
    int ONLY_ORG_MEMBER = 1;//仅圈成员参加
    int ALL_CAN_JOIN = 2;//所有人可参加
}
