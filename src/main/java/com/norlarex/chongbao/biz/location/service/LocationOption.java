/*
 * Fluent builder over an AMapLocationClientOption that belongs to one LocationServiceManager. Each
 * setter changes the wrapped option and returns this, and build() then pushes that option to the
 * manager's location client. It also remembers whether single-shot mode is on, which the manager
 * reads when it is asked to stop.
 */
package com.norlarex.chongbao.biz.location.service;

import com.amap.api.location.AMapLocationClientOption;

public class LocationOption {

    private AMapLocationClientOption clientOption;

    private boolean mIsOnceLocation;

    /**
     * Holds the interval last passed to setInterval; 0 means none was set, which lets
     * setOnceLocation fall back to LOCATION_INTERVAL.
     */
    private long mLocationHttpTimeout;

    private LocationServiceManager manager;


    //默认定位周期10s
    private static final long LOCATION_INTERVAL = 10 * 1000;


    public static LocationOption newInstance(LocationServiceManager manager){
            return new LocationOption(manager);
    }

    public LocationOption(LocationServiceManager manager) {
        this.manager = manager;
        clientOption = new AMapLocationClientOption();
        mLocationHttpTimeout = 0;
        mIsOnceLocation = false;

    }


    public LocationOption setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose locationPurpose){
        clientOption.setLocationPurpose(locationPurpose);
        return this;
    }

    public LocationOption setLocationMode(AMapLocationClientOption.AMapLocationMode mode){
        clientOption.setLocationMode(mode);
        return this;
    }

    public LocationOption setLocationCacheEnable(boolean locationCacheEnable){
        clientOption.setLocationCacheEnable(locationCacheEnable);
        return this;
    }

    /**
    * @param isOnceLocation 是否单次定位
    * @return 返回Option配置
    */
    public LocationOption setOnceLocation(boolean isOnceLocation) {
        this.mIsOnceLocation = isOnceLocation;
        clientOption.setOnceLocation(isOnceLocation);

        // 连续定位且未设置定位周期时，使用默认定位周期
        if (!isOnceLocation && mLocationHttpTimeout == 0) {
            clientOption.setInterval(LOCATION_INTERVAL);
        }
        return this;
    }

    public LocationOption setInterval(long interval) {
        this.mLocationHttpTimeout = interval;
        clientOption.setInterval(this.mLocationHttpTimeout);
        return this;
    }

    /**
     * 设置是否返回地址信息
     * @param isNeedAddress  true 返回， false 不返回
     * @return
     */
    public LocationOption setNeedAddress(boolean isNeedAddress) {
        clientOption.setNeedAddress(isNeedAddress);
        return this;
    }

    /**
     * 设置是否允许模拟位置
     * @param isMock
     * @return
     */
    public LocationOption setMockEnable(boolean isMock) {
        clientOption.setMockEnable(isMock);
        return this;
    }

    public LocationOption setHttpTimeOut(long timeOut) {
        clientOption.setHttpTimeOut(timeOut);
        return this;
    }


    /**
     * The setters only change clientOption, and nothing reaches the client until build() hands it
     * to the manager, whose client must already exist.
     */
    public LocationServiceManager build() {
        manager.setLocationOption(clientOption);
        return manager;

    }

    public boolean isOnceLocation() {
        return mIsOnceLocation;
    }


}
