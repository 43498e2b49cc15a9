package com.norlarex.chongbao.biz.home.data.event;

/**
 * Posted after the user followed or unfollowed someone, so other screens can update that user's
 * follow button.
 */
public class WeiBoFollowedEvent {

    private String userId;
    private boolean followed;

    public WeiBoFollowedEvent(String userId, boolean followed) {
        this.userId = userId;
        this.followed = followed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
