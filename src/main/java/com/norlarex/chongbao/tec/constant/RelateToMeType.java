package com.norlarex.chongbao.tec.constant;

/**
 * 与我相关的消息
 */

public interface RelateToMeType {
    int ACTIVITY_COMMENT_TYPE = 1;//活动评论
    int ACTIVITY_FABULOUS_TYPE = 2;//活动被点赞
    int MOMENT_COMMENT_FABULOUS_TYPE = 3;//动态评论被点赞
    int FOLLOW_TYPE = 4;//关注
    int ACTIVITY_COMMENT_FABULOUS_TYPE = 5;//活动评论被点赞
    int ADOPT_COMMENT_FABULOUS_TYPE = 6;//领养评论被点赞
    int ADOPT_COMMENT_TYPE = 7;//领养评论
    int LOST_COMMENT_FABULOUS_TYPE = 8;//寻回评论被点赞
    int LOST_COMMENT_TYPE = 9;//寻回评论
    /**
     * Codes 10 to 12 are skipped; these equal PushExtraType codes plus 12, e.g. 1 becomes 13.
     */
    int TYPE_CONFIRM_ADOPTION = 13;//确定领养
    int TYPE_APPLY_ADOPTION = 14;//申请领养
    int TYPE_ADOPTED_BY_OTHERS = 15;//已被领养
}
