package com.norlarex.chongbao.biz.home.data.resp;

/**
 * One charity activity found by a search: name, place, picture, time state and counts.
 */
public class PublicWelfareSearchBean {

    private String sId;
    private String actName;
    private String address;
    private String imgUrl;
    private int timeState;
    private int fabulousNum;
    private int shareNum;
    // null when the reply leaves it out
    private Integer commentCount;

    public String getsId() {
        return sId;
    }

    public String getActName() {
        return actName;
    }

    public String getAddress() {
        return address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getTimeState() {
        return timeState;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public Integer getCommentCount() {
        return commentCount;
    }
}
