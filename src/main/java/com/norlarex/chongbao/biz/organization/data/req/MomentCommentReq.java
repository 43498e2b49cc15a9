package com.norlarex.chongbao.biz.organization.data.req;

/**
 * Request body for commenting on a moment (moment/addComment).
 */
public class MomentCommentReq {

    /**
     * Id of the moment.
     */
    private String mId;
    /**
     * Comment text.
     */
    private String content;
    /**
     * Image attached to the comment, if any.
     */
    private String imgUrl;
    /**
     * Id of the user who posted the moment.
     */
    private String createUserId;

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
