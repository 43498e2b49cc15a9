/*
 * Checks how WeChat gets back into the app. The package manager must resolve the fixed class name
 * <package>.wxapi.WXEntryActivity to WXEntryActivity. The activity must then handle WeChat's two
 * requests: a get-message request brings up HomeActivity, and a show-message request shows the
 * message's extInfo in a toast.
 */
package com.norlarex.chongbao.wxapi;

import static com.norlarex.chongbao.AppTestSupport.latestToast;
import static com.norlarex.chongbao.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norlarex.chongbao.AppTestSupport;
import com.norlarex.chongbao.biz.home.ui.activity.HomeActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat comes back through <package>.wxapi.WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startApp();
    }

    @Test
    public void weChatsRequestsBringTheAppUpOrShowTheMessage() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // WeChat calls the activity by this fixed name
        ResolveInfo callback = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent().setClassName(app, app + ".wxapi.WXEntryActivity"), 0);
        // If this name did not resolve, WeChat would have no activity to call.
        assertEquals(WXEntryActivity.class.getName(), callback.activityInfo.name);

        // WeChat's part (no WeChat here): the two requests it sends
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty message is enough for the get-message request to start HomeActivity.
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的消息";
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = extend;
        // The text to show travels in the extInfo of a WXAppExtendObject, set as the message's
        // media object.
        entry.onShowMessageFromWXReq(message);
        assertEquals("来自微信的消息", latestToast());
    }
}
