package com.norlarex.chongbao.biz.home.data.req;

/**
 * Likes one comment (petTrendsCommitId) of the pet post petTrendsId; type tells the kind of post
 * the comment belongs to.
 */
public class FindOrLostCommentSoptZanReq {

    private String petTrendsId;
    private String petTrendsCommitId;
    private int type;

    public void setPetTrendsId(String petTrendsId) {
        this.petTrendsId = petTrendsId;
    }

    public void setPetTrendsCommitId(String petTrendsCommitId) {
        this.petTrendsCommitId = petTrendsCommitId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
