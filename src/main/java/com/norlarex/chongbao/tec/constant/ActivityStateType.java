package com.norlarex.chongbao.tec.constant;

/**
 * 活动审核状态
 */

public interface ActivityStateType {
    /**
     * Passed review is 1 and pending is 2, so values do not follow review order.
     */
    int CHECKED = 1;//审核通过
    int WAITING_CHECK = 2;//待审核
    int ACTIVITY_INVALID = 3;//活动无效
}
