package com.norlarex.chongbao.biz.login.data.req;

/**
 * Asks for the link behind a QR code of the given type for the given code (the id the code stands
 * for).
 */
public class ScanCodeReq {

    private int type;
    private String code;

    public ScanCodeReq(int type, String code) {
        this.type = type;
        this.code = code;
    }
}
