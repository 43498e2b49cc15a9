/*
 * Repost, edit and delete actions, each carrying its display text, which getValue returns.
 */
package com.norlarex.chongbao.biz.home;

public enum TrendsContonstants {
    /**
     * 转发
     */
   REPOST("转发"),
    /**
     * 编辑
     */
    EDIT("编辑内容"),
    /**
     * 删除
     */
    DELETE("删除动态");

    TrendsContonstants(String value){
        this.value =value;

    }
     String value;

    public String getValue() {
        return value;
    }
}
