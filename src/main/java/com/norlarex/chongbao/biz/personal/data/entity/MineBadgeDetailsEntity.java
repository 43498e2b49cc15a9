package com.norlarex.chongbao.biz.personal.data.entity;

/**
 * One line of the badge rules shown on the badge details page.
 */
public class MineBadgeDetailsEntity {

    /**
     * Text of the line.
     */
    private String content;

    public MineBadgeDetailsEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
