/*
 * Carries an item id and whether it was deleted, through public fields.
 */
package com.norlarex.chongbao.biz.home.data.event;

/**
 * @Description：微博操作相关事件通知
 */
public class WeiBoDeleteEvent {

    public WeiBoDeleteEvent(String id, boolean isDel) {
        this.id = id;
        this.isDel = isDel;
    }


    public boolean isDel;
    public String id;

}
