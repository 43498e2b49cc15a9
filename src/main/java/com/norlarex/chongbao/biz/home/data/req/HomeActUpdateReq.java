/*
 * Request body holding an app name, the operating platform and the current version string, all
 * plain settable strings.
 */
package com.norlarex.chongbao.biz.home.data.req;

public class HomeActUpdateReq {
    /**
     * Nothing has a default; each field stays null until its setter is called.
     */
    private String appName;
    private String platform; //操作平台
    private String lastVer; //当前版本

    public String getAppName() {
        return appName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLastVer() {
        return lastVer;
    }

    public void setLastVer(String lastVer) {
        this.lastVer = lastVer;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
