package com.norlarex.chongbao.biz.home.data.resp;

/**
 * What to share for an item: title, text, picture and link.
 */
public class PetShareInfoResp {

    private String title;
    private String content;
    private String imgUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
