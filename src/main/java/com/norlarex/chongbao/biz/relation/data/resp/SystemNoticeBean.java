/*
 * Holds one system notice as a title, a text and a creation time, set and read through plain
 * getters and setters with no checks.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

/**
 * One system notice.
 */
public class SystemNoticeBean {

    /**
     * Title.
     */
    private String title;
    /**
     * Text.
     */
    private String content;
    /**
     * Time, in milliseconds since the epoch; 0 when unknown.
     */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Callers formatting this time need to handle 0 first, since 0 stands for an unknown time.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
