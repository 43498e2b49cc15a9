package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush client (JPush: an outside push service with its own servers and app key,
 * which can't be had here). The action and extra names are this stand-in's own. init() connects at
 * once: it broadcasts {@link #ACTION_CONNECTION_CHANGE} with {@link #EXTRA_CONNECTION_CHANGE} true to
 * the app's own package. The registration id is the system property
 * {@code chongbao.jpush.registrationId} (default "stub-registration-id").
 */
public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private JPushInterface() {
    }

    public static void init(Context context) {
        context.sendBroadcast(new Intent(ACTION_CONNECTION_CHANGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CONNECTION_CHANGE, true));
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("chongbao.jpush.registrationId", "stub-registration-id");
    }
}
