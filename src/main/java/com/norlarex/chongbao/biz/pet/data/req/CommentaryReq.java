package com.norlarex.chongbao.biz.pet.data.req;

/**
 * A new comment on the pet post id.
 */
public class CommentaryReq {

    private String id;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
