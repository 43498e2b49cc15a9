package com.norlarex.chongbao.biz.organization.data.resp;

/**
 * One member of an organization, or one pending request to join it.
 */
public class OrgMemberBean {

    /**
     * Id of the user.
     */
    private String suserId;
    /**
     * Nickname of the user.
     */
    private String nickName;
    /**
     * Avatar URL of the user.
     */
    private String imgUrl;
    /**
     * Reason given when asking to join.
     */
    private String applyContent;
    /**
     * Time of the request or of joining, in milliseconds since the epoch.
     */
    private long createTime;
    /**
     * Number of activities the member joined.
     */
    private int joinNum;
    /**
     * Number of activities the member signed in at.
     */
    private int signNum;
    /**
     * Level of the member in the organization.
     */
    private int level;
    /**
     * State of the membership or request.
     */
    private int state;

    public String getSuserId() {
        return suserId;
    }

    public void setSuserId(String suserId) {
        this.suserId = suserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
