package com.norlarex.chongbao.tec.constant;

/**
 * 关注的消息
 */

public interface FollowMessageState {
    int WELFARE_ACTIVITY_TYPE = 1;//福利活动
    /**
     * Value 2 is skipped, so the codes run 1, 3, 4, 5.
     */
    int PET_LOST_TYPE = 3;//丢失宠物
    int PET_ADOPTION_TYPE = 4;//领养宠物
    int PET_FIND_TYPE = 5;//寻回宠物
}
