/*
 * Carries an id and a flag saying whether that item was shared, as a message object whose fields
 * can be changed.
 */
package com.norlarex.chongbao.biz.home.data.event;

public class ActivityShareEvent {
    private String shareId;
    private boolean isShared;

    /**
     * Both values are stored unchanged; a null id stays null.
     */
    public ActivityShareEvent(String shareId, boolean isShared) {
        this.shareId = shareId;
        this.isShared = isShared;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }
}
