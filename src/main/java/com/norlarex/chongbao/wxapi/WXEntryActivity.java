/*
 * Receives messages from WeChat through the share library's handler activity. A get-message
 * request relaunches this app through its own launcher intent. A show-message request that carries
 * app-extend content pops up that content's extra info as a short toast.
 */
package com.norlarex.chongbao.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Messages with no media, or with media other than an app-extend object, are ignored, so
        // only app-extend content reaches the cast and the toast.
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null && wxMediaMessage.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject appInfo = (WXAppExtendObject) wxMediaMessage.mediaObject;
            Toast.makeText(this, appInfo.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
