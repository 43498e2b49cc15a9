package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud's UI kit entry point (RongCloud IM SDK: an outside chat service with its own
 * servers, app key and tokens, which can't be had here). Connection, messages and conversations are
 * the in-memory {@link RongIMClient}; profiles are {@link RongContext}. The chat screens are the app's
 * own activities, opened with a Uri of the form
 * {@code rong://<app package>/conversation/<type name>?targetId=<id>&title=<title>} (conversation) and
 * {@code rong://<app package>/conversationlist?<type name>=<gathered>...} (conversation list).
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final String CONVERSATION_ACTIVITY = "com.norlarex.chongbao.tec.im.ConversationActivity";
    private static final String CONVERSATION_LIST_ACTIVITY = "com.norlarex.chongbao.tec.im.ConversationListActivity";

    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    /** Starts afresh: nobody connected, no messages, no profiles, no listeners or providers. */
    public static void init(Context context) {
        RongIMClient.init(context);
        RongContext.reset();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCache) {
        RongContext.getInstance().setGetGroupInfoProvider(provider, isCache);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /** Opens the conversation screen; its messages count as read from then on. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        Uri uri = baseUri(context).appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        start(context, CONVERSATION_ACTIVITY, uri);
    }

    /** Opens the conversation list screen; the map names the types shown, true for gathered by type. */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = baseUri(context).appendPath("conversationlist");
        for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        start(context, CONVERSATION_LIST_ACTIVITY, builder.build());
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    private static Uri.Builder baseUri(Context context) {
        return new Uri.Builder().scheme("rong").authority(context.getPackageName());
    }

    private static void start(Context context, String activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClassName(context, activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
