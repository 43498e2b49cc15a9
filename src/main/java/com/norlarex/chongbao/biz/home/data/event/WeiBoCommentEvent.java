/*
 * Carries an item id and whether a comment was added, through public fields.
 */
package com.norlarex.chongbao.biz.home.data.event;

/**
 * @Description：微博操作相关事件通知
 */
public class WeiBoCommentEvent {
    public WeiBoCommentEvent(String id, boolean isAdd) {
        this.id = id;
        this.isAdd = isAdd;
    }


    public boolean isAdd;
    public String id;
}
