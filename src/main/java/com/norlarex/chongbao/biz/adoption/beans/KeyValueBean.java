package com.norlarex.chongbao.biz.adoption.beans;

/**
 * One choice of a bottom list: key is the label shown, value the code sent with the application.
 */
public class KeyValueBean {

    private String key;
    private int value;

    public KeyValueBean(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
