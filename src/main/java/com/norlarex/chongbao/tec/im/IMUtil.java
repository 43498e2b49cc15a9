/*
 * Static helpers around the RongIM client. connect starts a connection on a new thread and records
 * the outcome in the shared isConnect flag while forwarding it to the caller's callback.
 * RongIMLogin takes the Rong token from the stored login response, and after a successful connect
 * setUser publishes the logged-in user's id, nickname and avatar as the current user. The other
 * methods open private or group chats, fetch the private conversation list, open conversation list
 * screens or log out.
 */
package com.norlarex.chongbao.tec.im;

import android.content.Context;
import android.net.Uri;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.biz.login.data.resp.RespLogin;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMUtil {


    /**
     * Written only by connect's callbacks: true after onSuccess and false after onTokenIncorrect
     * or onError, so it stays false until a connect result has arrived.
     */
    public static boolean isConnect;

    //链接融云服务器
    public static void connect(String token, final RongIMClient.ConnectCallback connectCallback) {

        // The connect call is issued from a newly created thread, so connect returns at once and
        // the result reaches callers only through the callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {

                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // In this branch the caller is notified before the flag is cleared,
                        // whereas onSuccess and onError update the flag first.
                        connectCallback.onTokenIncorrect();
                        isConnect = false;
                    }

                    @Override
                    public void onSuccess(String s) {
                        isConnect = true;
                        LogUtils.e("onSuccess userid:" + s);
                        connectCallback.onSuccess(s);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        isConnect = false;
                        LogUtils.e("onError errorCode:" + errorCode);
                        connectCallback.onError(errorCode);
                    }
                });
            }
        }).start();
    }

    //断开链接融云服务器
    public static void logout() {

        RongIM.getInstance().logout();

    }

    //用登录信息中的融云token链接融云服务器


    public static void RongIMLogin() {



        String token = UserInfoManager.getInstance().getRespLogin().getUserRongToken();
        // A null or empty token becomes "", and connect is still attempted with it.
        token = EmptyUtils.isEmpty(token) ? "" : token;

        LogUtils.e("RongIMLogin token empty:" + EmptyUtils.isEmpty(token));
        connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("im连接失败 onTokenIncorrect");
            }

            @Override
            public void onSuccess(String s) {

                // Only a successful connection publishes the current user info; both failure
                // branches only log.
                setUser();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("im连接失败 errorCode:" + errorCode);
            }
        });

    }


    //设置登录的用户信息，用于其他单聊或群聊列表显示
    public static void setUser() {


        RespLogin respLogin = UserInfoManager.getInstance().getRespLogin();

        // Without a stored login response no user info is set.
        if (EmptyUtils.isEmpty(respLogin))
            return;

        String sId = respLogin.getsId();
        String nickName = respLogin.getNickName();
        String headPic = respLogin.getHeadPic();


        // Each missing field is replaced by "", so UserInfo and Uri.parse never receive null here.
        sId = EmptyUtils.isEmpty(sId) ? "" : sId;
        nickName = EmptyUtils.isEmpty(nickName) ? "" : nickName;
        headPic = EmptyUtils.isEmpty(headPic) ? "" : headPic;
        UserInfo userInfo = new UserInfo(sId, nickName, Uri.parse(headPic));
        RongIM.getInstance().setCurrentUserInfo(userInfo);


    }

    //进入私聊界面   传入目标用户的Sid和用户的nickName
    public static void startPrivateConversation(Context context, String sId, String nickName) {

        // The chat opens only when RongIM.getInstance() returns an instance; otherwise the call
        // does nothing.
        if (RongIM.getInstance() != null) {

            RongIM.getInstance().startPrivateChat(context, sId, nickName);
        }

    }

    //进入群聊界面   传入群的id和群的姓名
    public static void startGroupConversation(Context context, String groupId, String groupName) {

        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startGroupChat(context, groupId, groupName);
        }

    }





    //获取会话列表
    public static void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {

        // Results and errors are forwarded unchanged to the caller's callback, and the type
        // argument limits the query to private conversations.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onSuccess(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onError(e);
            }
        }, Conversation.ConversationType.PRIVATE);   //Conversation.ConversationType.PRIVATE 查询单聊会话列表    Conversation.ConversationType.GROUP  查询群聊会话列表
    }


    /**
     * 启动会话列表Activity。
     */
    public static void turnConversationList(Context context) {

        // Keys pick which conversation types the list screen is given, each mapped to whether that
        // type is merged into one aggregated row; here private and group are both unmerged.
        Map<String, Boolean> topList = new HashMap<>();

        //设置会话界面，星标   聚合显示指定会话类型的未读消息数 和小红点。false 不合并   true 合并
        topList.put(Conversation.ConversationType.PRIVATE.getName(), false); // 设置私聊会话，不聚合显示
        topList.put(Conversation.ConversationType.GROUP.getName(), false);

        RongIM.getInstance().startConversationList(context, topList);
    }


    /**
     * Same as turnConversationList but passes only the group type, so the list screen is given
     * group conversations alone.
     */
    public static void turnGroupConversationList(Context context){

        Map<String, Boolean> topList = new HashMap<>();

        //设置会话界面，星标   聚合显示指定会话类型的未读消息数 和小红点。false 不合并   true 合并
        topList.put(Conversation.ConversationType.GROUP.getName(), false);

        RongIM.getInstance().startConversationList(context, topList);
    }


}
