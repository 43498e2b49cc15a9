package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WeChat Moments platform (ShareSDK: share and third-party sign-in through
 * outside services with their apps, keys and servers, which can't be had here): its name for
 * {@code ShareSDK.getPlatform}.
 */
public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
