package com.norlarex.chongbao.tec.utils;

import android.app.Activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares a web page through ShareSDK to WeChat, WeChat Moments, QQ or Weibo.
 * <p>
 * An instance is also a share listener for pages that have no listener of their own: it shows the
 * outcome as a toast on the page's UI thread and passes every callback on to the optional listener
 * given to the constructor.
 */
public class ShareUtil implements PlatformActionListener {
    private final Activity activity;
    private final PlatformActionListener listener;

    public ShareUtil(Activity activity, PlatformActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void shareWechat(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(Wechat.NAME, title, url, text, imageUrl, listener);
    }

    public static void shareWechatMoments(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(WechatMoments.NAME, title, url, text, imageUrl, listener);
    }

    public static void shareQQ(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(QQ.NAME, title, url, text, imageUrl, listener);
    }

    public static void shareWeibo(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(SinaWeibo.NAME, title, url, text, imageUrl, listener);
    }

    /**
     * Shares the page at url with its title, text and picture to the named platform; the outcome
     * goes to listener.
     */
    private static void share(String platformName, String title, String url, String text, String imageUrl,
                              PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }

    @Override
    public void onComplete(final Platform platform, final int action, final HashMap<String, Object> result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("分享成功");
                if (listener != null) {
                    listener.onComplete(platform, action, result);
                }
            }
        });
    }

    @Override
    public void onError(final Platform platform, final int action, final Throwable throwable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("分享失败");
                if (listener != null) {
                    listener.onError(platform, action, throwable);
                }
            }
        });
    }

    @Override
    public void onCancel(final Platform platform, final int action) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("分享已取消");
                if (listener != null) {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
