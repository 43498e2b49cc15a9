package com.norlarex.chongbao.tec.im.data;

/**
 * One activity the user joined, whose group chat is listed: its sId, name and picture.
 */
public class ConversationListResp {

    private String sId;
    private String actName;
    private String imgUrl;

    public String getSId() {
        return sId;
    }

    public String getActName() {
        return actName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
