package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's Sina Weibo platform (ShareSDK: share and third-party sign-in through outside
 * services with their apps, keys and servers, which can't be had here): its name for
 * {@code ShareSDK.getPlatform}.
 */
public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
