package com.norlarex.chongbao.tec.data;

/**
 * Extra data of a push message: its type (see PushExtraType, sent as text) and the post it is
 * about.
 */
public class PushExtraBean {

    private String type;
    private String trendsId;

    public String getType() {
        return type;
    }

    public String getTrendsId() {
        return trendsId;
    }
}
