/*
 * Handles JPush broadcasts in three branches chosen by action. A custom message has its extras
 * JSON parsed and its trends id posted on EventBus as a PushIdEvent. An opened notification clears
 * the app's notifications and starts a screen chosen by the numeric type in the extras. A
 * connection change that reports connected saves the registration id and, when the user is logged
 * in, sends it to the server. Parsing goes through GsonUtils into PushExtraBean, and any exception
 * from the branches is caught in onReceive and logged.
 */
package com.norlarex.chongbao.tec.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.personal.data.req.RegistrationIdReq;
import com.norlarex.chongbao.event.PushIdEvent;
import com.norlarex.chongbao.tec.constant.JPushAction;
import com.norlarex.chongbao.tec.data.PushExtraBean;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.networks.utils.GsonUtils;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.EmptyUtils;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器 <br>
 * <p/> <br>
 **/
public class MyPushMessageReceiver extends BroadcastReceiver {
    /**
     * Prefixes the error log written by onReceive.
     */
    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception below, such as malformed extras JSON or a non-numeric type, is caught and
        // logged, so the broadcast ends without further handling.
        try {

            String action = intent.getAction();

            if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
                Bundle bundle = intent.getExtras();
                if (null == bundle) {
                    return;
                }
                // Title and message default to "" and are only logged; handlePushMsg reads the
                // extras again for the JSON payload.
                String title = bundle.getString(JPushInterface.EXTRA_TITLE, "");
                String content = bundle.getString(JPushInterface.EXTRA_MESSAGE, "");
                LogUtils.e("title:" + title + ",content:" + content);
                handlePushMsg(intent);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                handlePushClick(context, intent);

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                if (connected) {
                    // Only a non-empty registration id is stored and reported.
                    String rid = JPushInterface.getRegistrationID(context);
                    if (!EmptyUtils.isEmpty(rid)) {
                        /**上报registration id*/
                        modifyRegistrationId(context, rid);
                        UserDataUtils.setJPushRegistrationId(context, rid);
                        LogUtils.d("MyPushMessageReceiver rid:" + rid);
                    }

                }
                // Logged on every connection change, whether connected or not.
                LogUtils.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + " onReceive error: " + e);
        }
    }


    /**
     * 保存registration id，已登录时上报到服务器
     *
     * @param context
     */
    private void modifyRegistrationId(Context context, String registrationId) {
        // The id is stored locally before the login check, so it is kept even when no request is
        // sent.
        UserDataUtils.setJPushRegistrationId(context, registrationId);
        if (!UserDataUtils.isLogin(context)) return;
        RegistrationIdReq registrationIdReq = new RegistrationIdReq();
        registrationIdReq.setRegistrationId(registrationId);
        // The upload runs through RxUtil.applySchedulers, and its result, error or completion is
        // only logged; nothing retries a failed request.
        BizDataRepository.getInstance(context).modifyUserRegistrId(registrationIdReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        LogUtils.d("modifyRegistrationId onNext :" + o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("modifyRegistrationId onError :" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("modifyRegistrationId onComplete :");
                    }
                });
    }

    //点击推送消息
    private void handlePushClick(Context context, Intent intent) {
        // cancelAll removes every notification this app has posted, not just the one that was
        // tapped.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Bundle data = intent.getExtras();
        // With no extras, or no EXTRA_EXTRA string, the click falls back to the home screen.
        if (data == null) {
            jumpToMain(context);
            return;
        }
        String info = data.getString(JPushInterface.EXTRA_EXTRA);
        if (info == null) {
            jumpToMain(context);
            return;
        }
        PushExtraBean pushExtraBean = GsonUtils.getInstance().parse(info, PushExtraBean.class);
        // The type string must parse as an integer; a missing or non-numeric type throws, the
        // exception is caught in onReceive and no screen opens. Example: "1" and "3" both open
        // trend detail, "2" opens the apply list, and "5" goes to home.
        int type = Integer.parseInt(pushExtraBean.getType());
        switch (type) {
            case 1://	寻宠
            case 3:
            {
                // The trends id is passed under the key adoptId, together with a fixed type of 4
                // for the target screen.
                Intent intent2 = new Intent(JPushAction.ACTION_TO_TREND_DETAIL);
                intent2.putExtra("adoptId", pushExtraBean.getTrendsId());
                intent2.putExtra("type", 4);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // Activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
            break;
            case 2://	领养申请
            {
                Intent intent2 = new Intent(JPushAction.ACTION_TO_APPLY_LIST);
                intent2.putExtra("TRENDS_ID", pushExtraBean.getTrendsId());
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);

            }
            break;
            default:
                jumpToMain(context);
                break;
        }

    }

    //接收自定义消息
    private void handlePushMsg(Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        String info = data.getString(JPushInterface.EXTRA_EXTRA);
        if (info == null) {
            return;
        }
        PushExtraBean pushExtraBean = GsonUtils.getInstance().parse(info, PushExtraBean.class);
        // A payload without a trends id is dropped, so every posted PushIdEvent carries a non-null
        // id.
        if (pushExtraBean.getTrendsId() == null) {
            return;
        }
        EventBus.getDefault().post(new PushIdEvent(pushExtraBean.getTrendsId()));
    }

    //跳转首页
    private void jumpToMain(Context context) {
        // Opens home by implicit action; NEW_TASK is required outside an Activity, and CLEAR_TOP
        // brings an existing instance of the target to the top, finishing the activities above it.
        Intent intent2 = new Intent("lordavo.intent.action.HOME");
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent2);
    }


}
