package com.norlarex.chongbao.tec.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jpush.android.api.JPushInterface;

import com.norlarex.chongbao.biz.adoption.utils.TimeUtils;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;
import com.norlarex.chongbao.greendao.DaoMaster;
import com.norlarex.chongbao.greendao.DaoSession;
import com.norlarex.chongbao.tec.constant.CommonEbrActions;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.im.IMUtil;
import com.norlarex.chongbao.tec.im.MyConnectionStatusListener;
import com.norlarex.chongbao.tec.im.MyReceiveMessageListener;
import com.norlarex.chongbao.tec.logger.CustomLogCatStrategy;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.rong.imkit.RongIM;

/**
 * The app's Application: the process-wide instance, its greenDAO session over "chongbao.db", and
 * the start of ThreeTen, Logger, IM and push. It also keeps the login gate: the auth-error
 * broadcast signs the user out and routes through the home screen to the login screen.
 */
public class BaseApplication extends Application {

    private static final String DB_NAME = "chongbao.db";

    private static BaseApplication instance;

    private DaoSession daoSession;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TimeUtils.registerThreeTen(this);
        initLogger();
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        RongIM.init(this);
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        JPushInterface.init(this);
        registerReceiver(new AuthorErrorReceiver(), new IntentFilter(CommonEbrActions.getActionAuthorError()));
    }

    private void initLogger() {
        // Logger's adapters are process-wide; a new Application starts from none.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .logStrategy(new CustomLogCatStrategy())
                .build()));
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public DaoSession getSession() {
        return daoSession;
    }

    /**
     * The login gate. Senders of the auth-error broadcast leave signing out to it: it clears the
     * stored login and ends the IM connection made with it, then opens the home screen with the
     * logout flag, which opens the login screen.
     */
    private static class AuthorErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserDataUtils.clearLoginInfo(context);
            IMUtil.logout();
            HomeActivity.goToPage(context, true);
        }
    }
}
