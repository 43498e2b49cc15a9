package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for sending feedback (userSuggess/saveUserSuggessInfo).
 */
public class FeedBackReq {

    /**
     * Feedback text, sent as typed.
     */
    private String content;

    public FeedBackReq(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
