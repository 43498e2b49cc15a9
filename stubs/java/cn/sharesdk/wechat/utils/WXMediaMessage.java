package cn.sharesdk.wechat.utils;

/**
 * Stand-in for a WeChat media message as ShareSDK hands it over (ShareSDK/WeChat: an outside app and
 * service, which can't be had here).
 */
public class WXMediaMessage {

    /** The kinds of body a message can carry. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
