package com.norlarex.chongbao.tec.networks.bases;

/**
 * Envelope of every reply on the Net stack: {"info": int, "msg": string, "obj": payload}.
 * BaseObserver treats info 100 (NetConstants.ResponseCode.CODE_SUCCESS) as success.
 */
public class NetResponse<T> {

    private int info;
    private String msg;
    private T obj;

    public int getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
