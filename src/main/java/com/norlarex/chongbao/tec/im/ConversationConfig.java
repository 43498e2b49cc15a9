/*
 * Plain holder for one conversation type of the Rong IM library, read and written through a getter
 * and setter without any checks.
 */
package com.norlarex.chongbao.tec.im;

import io.rong.imlib.model.Conversation;

/**
 * One conversation type the message list shows.
 */
public class ConversationConfig {

    private Conversation.ConversationType conversationType;

    /**
     * Returns null until setConversationType has been called.
     */
    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }
}
