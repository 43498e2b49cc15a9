/*
 * Plain holder for a string id and an integer arrayType with getters and setters; nothing here
 * reads or interprets either value.
 */
package com.norlarex.chongbao.biz.location.data.resp;

public class BaseMapBeanResp {

    private int arrayType;
    private String id;

    public int getArrayType() {
        return arrayType;
    }

    public void setArrayType(int arrayType) {
        this.arrayType = arrayType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
