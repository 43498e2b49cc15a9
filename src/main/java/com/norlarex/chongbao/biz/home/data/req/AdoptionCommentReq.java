package com.norlarex.chongbao.biz.home.data.req;

/**
 * A new comment on an adoption post.
 */
public class AdoptionCommentReq {

    private String adoptId;
    private String content;

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
