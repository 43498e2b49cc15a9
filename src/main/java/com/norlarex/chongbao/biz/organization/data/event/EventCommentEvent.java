package com.norlarex.chongbao.biz.organization.data.event;

/**
 * Posted after comments were added to an activity; carries the activity id and its new comment
 * count.
 */
public class EventCommentEvent {

    private final String actId;
    private final int commentNum;

    public EventCommentEvent(String actId, int commentNum) {
        this.actId = actId;
        this.commentNum = commentNum;
    }

    public String getActId() {
        return actId;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
