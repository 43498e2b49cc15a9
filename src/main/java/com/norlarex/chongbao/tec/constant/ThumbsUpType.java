package com.norlarex.chongbao.tec.constant;

/**
 * 点赞类型
 */

public interface ThumbsUpType {
    /**
     * Codes 1 to 5 identify the liked item; each value must stay unique.
     */
    int TYPE_ORGANIZATION = 1;//圈子
    int TYPE_MOMENT = 2; //动态
    int TYPE_MOMENT_COMMENT = 3; //动态评论
    int TYPE_ACTIVITY = 4; //活动
    int TYPE_ACTIVITY_COMMENT = 5; //活动评论
}
