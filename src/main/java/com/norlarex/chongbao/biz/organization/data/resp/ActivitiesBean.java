package com.norlarex.chongbao.biz.organization.data.resp;

/**
 * One activity inside an entry of the joined organizations list (OrganAndActivityResp).
 */
public class ActivitiesBean {

    /**
     * Id of the activity.
     */
    private String sId;
    /**
     * Name of the activity.
     */
    private String actName;
    /**
     * Place of the activity.
     */
    private String address;
    /**
     * Start, in milliseconds since the epoch.
     */
    private long startTime;
    /**
     * End, in milliseconds since the epoch.
     */
    private long endTime;
    /**
     * User id of the creator.
     */
    private String founder;
    /**
     * Bulletin text; empty when none is set.
     */
    private String affiche;
    /**
     * Number of likes.
     */
    private int fabulousNum;
    /**
     * 1 when the current user liked it.
     */
    private int fabulousState;
    /**
     * Number of shares.
     */
    private int shareNum;
    /**
     * Number of comments.
     */
    private int commentCount;

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFounder() {
        return founder;
    }

    public void setFounder(String founder) {
        this.founder = founder;
    }

    public String getAffiche() {
        return affiche;
    }

    public void setAffiche(String affiche) {
        this.affiche = affiche;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFabulousState() {
        return fabulousState;
    }

    public void setFabulousState(int fabulousState) {
        this.fabulousState = fabulousState;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
