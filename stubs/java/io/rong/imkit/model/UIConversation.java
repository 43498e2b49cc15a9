package io.rong.imkit.model;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's conversation-list row (RongCloud IM SDK: an outside chat service with its
 * own servers, app key and tokens, which can't be had here). One conversation: its latest message,
 * time and unread count. Conversations are never pinned or gathered by type here.
 */
public class UIConversation {

    public enum UnreadRemindType {
        REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private MessageContent messageContent;
    private long time;
    private int unreadCount;

    private UIConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static UIConversation obtain(Context context, Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation(conversation.getConversationType(), conversation.getTargetId());
        ui.messageContent = conversation.getLatestMessage();
        ui.time = conversation.getSentTime();
        ui.unreadCount = conversation.getUnreadMessageCount();
        return ui;
    }

    public static UIConversation obtain(Context context, Message message, boolean gathered) {
        UIConversation ui = new UIConversation(message.getConversationType(), message.getTargetId());
        ui.updateConversation(message, gathered);
        return ui;
    }

    /** Takes the message as the latest, and the conversation's unread count as it is now. */
    public void updateConversation(Message message, boolean gathered) {
        messageContent = message.getContent();
        time = message.getSentTime();
        Conversation conversation = RongIMClient.getInstance().getConversation(conversationType, targetId);
        unreadCount = conversation == null ? 0 : conversation.getUnreadMessageCount();
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return false;
    }
}
