package com.norlarex.chongbao.biz.home.data.entity;

/**
 * What a web page asks to share: title, text, picture and link. Parsed by Gson from the JSON the
 * page passes.
 */
public class ShareInfo {

    private String title;
    private String content;
    private String sharePicURL;
    private String activeURL;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSharePicURL() {
        return sharePicURL;
    }

    public String getActiveURL() {
        return activeURL;
    }
}
