package com.norlarex.chongbao.biz.home.data.event;

/**
 * Posted after the user followed or unfollowed the poster of a lost/found post.
 */
public class LostOrFindFollowedEvent {

    private String userId;
    private boolean followed;

    public LostOrFindFollowedEvent(String userId, boolean followed) {
        this.userId = userId;
        this.followed = followed;
    }

    public String getUserId() {
        return userId;
    }
}
