package com.norlarex.chongbao.tec.constant;

/**
 * 关注的状态
 */

public interface FollowStatus {
    /**
     * Followed is 0, so an unset int field reads as followed, not unfollowed.
     */
    int STATUS_FOLLOW = 0;//已关注
    int STATUS_UNFOLLOW = 1;//取消关注
    int STATUS_EACH_OTHER_FOLLOW = 2;//互相关注

}
