package com.norlarex.chongbao.biz.relation.data.resp;

/**
 * One notification about the current user: a comment, like, follow or notice from another user.
 */
public class RelatedToMeBean {

    /**
     * Id of the notification.
     */
    private String smId;
    /**
     * Kind of notification.
     */
    private int type;
    /**
     * Id of the user it comes from.
     */
    private String sFromUserId;
    /**
     * Nickname of that user.
     */
    private String fromUserName;
    /**
     * Avatar URL of that user.
     */
    private String fromIconUrl;
    /**
     * Text of the notification.
     */
    private String content;
    /**
     * Image of the post it refers to; empty when none.
     */
    private String imgUrl;
    /**
     * Time, in milliseconds since the epoch.
     */
    private long createTime;
    /**
     * Whether the current user follows that user; 0 means following.
     */
    private int followStatus;

    public String getSmId() {
        return smId;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getsFromUserId() {
        return sFromUserId;
    }

    public void setsFromUserId(String sFromUserId) {
        this.sFromUserId = sFromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromIconUrl() {
        return fromIconUrl;
    }

    public void setFromIconUrl(String fromIconUrl) {
        this.fromIconUrl = fromIconUrl;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
