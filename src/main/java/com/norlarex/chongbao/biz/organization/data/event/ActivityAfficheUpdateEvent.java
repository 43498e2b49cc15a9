package com.norlarex.chongbao.biz.organization.data.event;

/**
 * Posted after the bulletin of an activity was updated; carries the activity id and the new
 * bulletin text.
 */
public class ActivityAfficheUpdateEvent {

    private final String actId;
    private final String content;

    public ActivityAfficheUpdateEvent(String actId, String content) {
        this.actId = actId;
        this.content = content;
    }

    public String getActId() {
        return actId;
    }

    public String getContent() {
        return content;
    }
}
