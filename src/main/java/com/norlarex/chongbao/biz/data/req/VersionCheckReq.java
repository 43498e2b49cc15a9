/*
 * Request body for a version check that carries the app name, the app's current version and a
 * platform code, each read and written through its getter and setter.
 */
package com.norlarex.chongbao.biz.data.req;

public class VersionCheckReq {

    /**
     * appName   当前app的名称
     * lastVer    当前app的版本
     * platform    当前app的平台 0 安卓  1 苹果
     */

    private String appName ="宠宠";
    private String lastVer;
    private int platform =0;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getLastVer() {
        return lastVer;
    }

    public void setLastVer(String lastVer) {
        this.lastVer = lastVer;
    }

    /**
     * Replaces the appName field default with a different fixed name and forces platform 0, so
     * only lastVer comes from the caller.
     */
    public VersionCheckReq(String lastVer) {
        this.appName = "宠宝";
        this.lastVer = lastVer;
        this.platform = 0;
    }

    /**
     * Keeps the field initializers, so appName and platform keep their declared defaults and
     * lastVer stays null until set.
     */
    public VersionCheckReq() {

    }
}
