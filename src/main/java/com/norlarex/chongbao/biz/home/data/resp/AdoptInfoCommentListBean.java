package com.norlarex.chongbao.biz.home.data.resp;

/**
 * One comment under a pet post: who wrote it, when, its text, its like count and whether the viewer
 * liked it (upvoteStatus 1).
 */
public class AdoptInfoCommentListBean {

    private String id;
    private String userId;
    private String nickName;
    private String headPicImgUrl;
    private String content;
    private long createDate;
    private int fabulousCount;
    private int upvoteStatus;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicImgUrl() {
        return headPicImgUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(int fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public int getUpvoteStatus() {
        return upvoteStatus;
    }

    public void setUpvoteStatus(int upvoteStatus) {
        this.upvoteStatus = upvoteStatus;
    }
}
