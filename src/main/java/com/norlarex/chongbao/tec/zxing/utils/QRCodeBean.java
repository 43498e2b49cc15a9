/*
 * Holds two strings, sellId and tableNum, as a plain bean with getters and setters; each stays
 * null until its setter is called.
 */
package com.norlarex.chongbao.tec.zxing.utils;

public class QRCodeBean {
    private String sellId;
    private String tableNum;

    public String getSellId() {
        return sellId;
    }

    public void setSellId(String sellId) {
        this.sellId = sellId;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }
}
