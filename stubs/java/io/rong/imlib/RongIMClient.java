package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud's IM client (RongCloud IM SDK: an outside chat service with its own servers,
 * app key and tokens, which can't be had here). A small local replacement: connecting with a non-empty
 * token signs in the user the token names (the text before its first ':', or the whole token); an
 * empty token is refused as incorrect. Each user's conversations and messages are kept in memory.
 * A message the user sends ({@link #sendMessage}) is kept in its conversation. As no server pushes
 * messages here, {@link #receiveMessage} is where one from another user arrives (a test or the start
 * class calls it). Every answer and every listener call comes on the main thread.
 */
public class RongIMClient {

    public enum ErrorCode {
        /** No user is connected. */
        NOT_CONNECTED
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        /** userId: the signed-in user. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: messages still to come in the same batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    /** One conversation of the store. */
    private static class Record {
        final Conversation.ConversationType type;
        final String targetId;
        /** Oldest first; never empty once the record is stored. */
        final List<Message> messages = new ArrayList<>();
        int unread;

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Message latest() {
            return messages.get(messages.size() - 1);
        }

        Conversation snapshot() {
            return new Conversation(type, targetId, latest(), unread);
        }
    }

    private static RongIMClient instance = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** user id -> (type/target key -> conversation). */
    private final Map<String, Map<String, Record>> stores = new HashMap<>();
    private String currentUserId;
    private int lastMessageId;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageListener onReceiveMessageListener;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** Starts afresh: nobody connected, no stored messages, no listeners. */
    public static void init(Context context) {
        instance = new RongIMClient();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.onReceiveMessageListener = listener;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = instance;
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    client.notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    callback.onTokenIncorrect();
                    return;
                }
                client.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                int colon = token.indexOf(':');
                client.currentUserId = colon > 0 ? token.substring(0, colon) : token;
                client.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(client.currentUserId);
            }
        });
    }

    /** The connected user's id, or null. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentUserId != null) {
                    currentUserId = null;
                    notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            }
        });
    }

    /**
     * A message from senderUserId arrives in the conversation (type, targetId) of the connected user:
     * it becomes the conversation's latest, counts as unread, and goes to the receive listener.
     * Call on the main thread. Throws IllegalStateException when nobody is connected.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        if (currentUserId == null) {
            throw new IllegalStateException("not connected");
        }
        Record record = add(store(), type, targetId, senderUserId, content);
        record.unread++;
        Message message = record.latest();
        if (onReceiveMessageListener != null) {
            onReceiveMessageListener.onReceived(message, 0);
        }
        return message;
    }

    /**
     * The connected user sends a message to the conversation (type, targetId): it becomes the
     * conversation's latest, and the callback gets it.
     */
    public void sendMessage(final Conversation.ConversationType type, final String targetId,
                            final MessageContent content, final ResultCallback<Message> callback) {
        answer(callback, new Answer<Message>() {
            @Override
            public Message get(Map<String, Record> store) {
                return add(store, type, targetId, currentUserId, content).latest();
            }
        });
    }

    /** The messages of the conversation, oldest first; empty when there is no such conversation. */
    public void getHistoryMessages(final Conversation.ConversationType type, final String targetId,
                                   final ResultCallback<List<Message>> callback) {
        answer(callback, new Answer<List<Message>>() {
            @Override
            public List<Message> get(Map<String, Record> store) {
                Record record = store.get(key(type, targetId));
                return record == null ? new ArrayList<Message>() : new ArrayList<>(record.messages);
            }
        });
    }

    /** The conversation as it is now, or null (also when nobody is connected). */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Record record = currentUserId == null ? null : store().get(key(type, targetId));
        return record == null ? null : record.snapshot();
    }

    /** The conversations of the given types (all types when none is given), newest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        answer(callback, new Answer<List<Conversation>>() {
            @Override
            public List<Conversation> get(Map<String, Record> store) {
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                List<Conversation> list = new ArrayList<>();
                for (Record record : store.values()) {
                    if (wanted.isEmpty() || wanted.contains(record.type)) {
                        list.add(record.snapshot());
                    }
                }
                Collections.sort(list, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        return Long.compare(b.getSentTime(), a.getSentTime());
                    }
                });
                return list;
            }
        });
    }

    /** Unread messages of one conversation; 0 when there is no such conversation. */
    public void getUnreadCount(final Conversation.ConversationType type, final String targetId,
                               final ResultCallback<Integer> callback) {
        answer(callback, new Answer<Integer>() {
            @Override
            public Integer get(Map<String, Record> store) {
                Record record = store.get(key(type, targetId));
                return record == null ? 0 : record.unread;
            }
        });
    }

    /** Removes a conversation and its messages; true when there was one. */
    public void removeConversation(final Conversation.ConversationType type, final String targetId,
                                   final ResultCallback<Boolean> callback) {
        answer(callback, new Answer<Boolean>() {
            @Override
            public Boolean get(Map<String, Record> store) {
                return store.remove(key(type, targetId)) != null;
            }
        });
    }

    /** Marks every message of the conversation read (done when its screen opens). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Record record = currentUserId == null ? null : store().get(key(type, targetId));
        if (record != null) {
            record.unread = 0;
        }
    }

    private interface Answer<T> {
        T get(Map<String, Record> store);
    }

    /** Answers on the main thread from the connected user's store, or NOT_CONNECTED. */
    private <T> void answer(final ResultCallback<T> callback, final Answer<T> answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    if (currentUserId != null) {
                        answer.get(store());
                    }
                } else if (currentUserId == null) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(answer.get(store()));
                }
            }
        });
    }

    /** Adds a message to the conversation (made when missing), sent after its latest; gives the conversation. */
    private Record add(Map<String, Record> store, Conversation.ConversationType type, String targetId,
                        String senderUserId, MessageContent content) {
        Record record = store.get(key(type, targetId));
        if (record == null) {
            record = new Record(type, targetId);
            store.put(key(type, targetId), record);
        }
        long sentTime = Math.max(System.currentTimeMillis(),
                record.messages.isEmpty() ? 0 : record.latest().getSentTime() + 1);
        record.messages.add(new Message(++lastMessageId, type, targetId, senderUserId, content, sentTime));
        return record;
    }

    private Map<String, Record> store() {
        Map<String, Record> store = stores.get(currentUserId);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(currentUserId, store);
        }
        return store;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }
}
