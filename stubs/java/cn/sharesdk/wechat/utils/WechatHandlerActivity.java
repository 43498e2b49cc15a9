package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WeChat callback screen base (ShareSDK/WeChat: an outside app and service,
 * which can't be had here). A plain Activity; with no WeChat to send requests, the request hooks are
 * never called by it.
 */
public class WechatHandlerActivity extends Activity {

    /** WeChat asked the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asked the app to show a message. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
