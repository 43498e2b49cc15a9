/*
 * Holds one scanned code; getCode and setCode read and write the codeUrl field.
 */
package com.norlarex.chongbao.biz.personal.data.req;

public class ScanQRCode {
    private String codeUrl;

    public String getCode() {
        return codeUrl;
    }

    public void setCode(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
