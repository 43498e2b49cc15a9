package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (ShareSDK: share and third-party sign-in through outside
 * services with their apps, keys and servers, which can't be had here): its name for
 * {@code ShareSDK.getPlatform}.
 */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
