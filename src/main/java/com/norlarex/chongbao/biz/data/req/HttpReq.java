package com.norlarex.chongbao.biz.data.req;

import android.content.Context;

import com.norlarex.chongbao.tec.data.UserDataUtils;

/**
 * Envelope of every request body on the HttpReq stack: {"token": string, "sId": string,
 * "data": payload}. token and sId are the stored login's token and account id ("" when logged
 * out), read when the request is built.
 */
public class HttpReq<T> {

    private String token;
    private String sId;
    private T data;

    public HttpReq(T body, Context context) {
        this.token = UserDataUtils.getToken(context);
        this.sId = UserDataUtils.getCurrentUser(context);
        this.data = body;
    }
}
