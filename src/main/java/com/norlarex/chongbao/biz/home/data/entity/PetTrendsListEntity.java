package com.norlarex.chongbao.biz.home.data.entity;

/**
 * One line of the scrolling home banner: a recent lost/found post with its poster, type, time and
 * text.
 */
public class PetTrendsListEntity {

    private String nickName;
    private String id;
    private int type;
    private long createDate;
    private String content;

    public PetTrendsListEntity(String nickName, String id, int type, long createDate, String content) {
        this.nickName = nickName;
        this.id = id;
        this.type = type;
        this.createDate = createDate;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
