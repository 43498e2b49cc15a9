package com.norlarex.chongbao.biz.data.resp;

/**
 * Latest app version: isNew 1 when it is newer than the running one, isUpdate "1" when the update
 * is forced, the release text and the download url.
 */
public class VersionCheckResp {

    private int isNew;
    private String isUpdate;
    private String content;
    private String url;

    public int getIsNew() {
        return isNew;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
