package com.norlarex.chongbao.event;

/**
 * Posted after a like was given or taken back; carries the new state and the id of the liked
 * post.
 */
public class LikeEvent {

    /**
     * True when the post is now liked, false when the like was taken back.
     */
    private final boolean like;
    private final String bussinessId;

    public LikeEvent(boolean like, String bussinessId) {
        this.like = like;
        this.bussinessId = bussinessId;
    }

    public boolean isLike() {
        return like;
    }

    public String getBussinessId() {
        return bussinessId;
    }
}
