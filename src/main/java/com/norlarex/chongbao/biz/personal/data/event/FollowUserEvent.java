/*
 * Carries one follow flag, which is false until setFollowUser is called.
 */
package com.norlarex.chongbao.biz.personal.data.event;

public class FollowUserEvent {
    private boolean isFollowUser;

    public boolean isFollowUser() {
        return isFollowUser;
    }

    public void setFollowUser(boolean followUser) {
        isFollowUser = followUser;
    }
}
