package com.norlarex.chongbao.event;

/**
 * Posted when a push message names a post; carries the id of that post.
 */
public class PushIdEvent {

    private final String id;

    public PushIdEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
