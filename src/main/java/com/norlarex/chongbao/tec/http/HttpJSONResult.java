package com.norlarex.chongbao.tec.http;

/**
 * Envelope of every reply on the HttpReq stack: {"info": int, "msg": string, "obj": payload}.
 * The request succeeded when info is 100; otherwise msg tells why.
 */
public class HttpJSONResult<T> {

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
