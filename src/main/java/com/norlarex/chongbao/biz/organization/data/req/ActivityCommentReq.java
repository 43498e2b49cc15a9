package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for posting a comment on an activity (activity/addComment).
 */
public class ActivityCommentReq {

    /**
     * Id of the activity being commented on.
     */
    private String actId;
    /**
     * Comment text, sent as typed.
     */
    private String content;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
