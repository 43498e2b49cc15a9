package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat platform (ShareSDK: share and third-party sign-in through outside
 * services with their apps, keys and servers, which can't be had here): its name for
 * {@code ShareSDK.getPlatform}.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
