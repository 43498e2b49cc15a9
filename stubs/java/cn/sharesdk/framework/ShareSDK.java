package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry point (ShareSDK: share and third-party sign-in through QQ, WeChat and
 * Weibo, outside services with their apps, keys and servers, which can't be had here). One
 * {@link Platform} per known name, made on first use.
 */
public final class ShareSDK {

    private static final List<String> NAMES = Arrays.asList(QQ.NAME, Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME);
    private static final Map<String, Platform> platforms = new HashMap<>();

    private ShareSDK() {
    }

    /** The platform of that name, or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        if (!NAMES.contains(name)) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
