package io.rong.imlib.model;

/**
 * Stand-in for a RongCloud message (RongCloud IM SDK: an outside chat service with its own servers,
 * app key and tokens, which can't be had here). Made by the stand-in client when a message arrives
 * or is sent.
 */
public class Message {

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final long sentTime;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, MessageContent content, long sentTime) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
    }

    /** The local id, 1 and up. */
    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    /** Milliseconds since the epoch. */
    public long getSentTime() {
        return sentTime;
    }

    /** The kind of body: the simple name of its class, e.g. "TextMessage". */
    public String getObjectName() {
        return content == null ? null : content.getClass().getSimpleName();
    }
}
