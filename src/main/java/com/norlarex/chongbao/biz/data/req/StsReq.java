package com.norlarex.chongbao.biz.data.req;

/**
 * Asks for temporary upload credentials for the given client id.
 */
public class StsReq {

    private String clientId;

    public StsReq(String clientId) {
        this.clientId = clientId;
    }
}
