package com.norlarex.chongbao.biz.relation.data.event;

import io.rong.imlib.model.Message;

/**
 * Posted for each IM message received; carries the message and the number of messages still left
 * to arrive in the same batch.
 */
public class MessageEvent {

    private final Message message;
    private final int left;

    public MessageEvent(Message message, int left) {
        this.message = message;
        this.left = left;
    }

    public Message getMessage() {
        return message;
    }

    public int getLeft() {
        return left;
    }
}
