package cn.sharesdk.wechat.utils;

/**
 * Stand-in for a WeChat app-extend message body (ShareSDK/WeChat: an outside app and service, which
 * can't be had here): the extra info an app sent along.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
