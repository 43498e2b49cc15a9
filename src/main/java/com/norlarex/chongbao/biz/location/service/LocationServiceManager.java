/*
 * Process-wide wrapper around one AMapLocationClient. getInstance returns the shared instance, and
 * createClient builds the client from the application context and applies a LocationOption,
 * creating a default one if none is held. The start, stop and destroy methods then drive that
 * client. withOption and setLocationListener need createClient to have run first, because both go
 * through mLocationClient. onDestroy drops both the client and the option, so the next
 * createClient starts again from defaults.
 */
package com.norlarex.chongbao.biz.location.service;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class LocationServiceManager {

    private static LocationServiceManager locationServiceManager = null;

    private AMapLocationClient mLocationClient = null;

    private LocationOption mLocationOption;

    //默认连接超时时间30s
    private static final  long HTTP_TIME_OUT = 30 * 1000;

    //单例
    private LocationServiceManager() {}

    public static LocationServiceManager getInstance() {
        if (null == locationServiceManager) {
            locationServiceManager = new LocationServiceManager();
        }
        return locationServiceManager;
    }

    //构建对象
    public LocationServiceManager createClient(Context context) {
        //实例化定位服务，使用application上下文
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        checkLocationOptionNull();
        // build() hands the option to the new client. The defaults turn addresses on, mock
        // locations off, caching off, and set a 30 s HTTP timeout.
        mLocationOption.build();
        LogUtils.d("LocationServiceManager  初始化定位服务Client");
        return locationServiceManager;
    }


    /** 返回Option配置，不存在时创建默认配置 */
    public LocationOption withOption(){
        checkLocationOptionNull();
        return mLocationOption;
    }


    /** 设置Option配置 */
    void setLocationOption(AMapLocationClientOption clientOption){
        mLocationClient.setLocationOption(clientOption);
    }

    /** 设置可选回调 */
    public LocationServiceManager setLocationListener(LocationListener locationListener){
        mLocationClient.setLocationListener(locationListener);
        return locationServiceManager;
    }


    /**
     * 重新启动定位，客户端未创建时不做处理
     */
    public void startLocation(){
        if (mLocationClient == null){
            return;
        }
        // Stopping first turns a call made while locating into a restart.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 重新启动定位，客户端未创建时先创建
     */
    public void startLocation(Context context) {
        if (mLocationClient == null) {
            locationServiceManager = createClient(context);
        }
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /** 停止定位 */
    public void stopLocation() {
        if (mLocationClient != null) {
            // In single-shot mode the stop request is ignored and the client is left as it is.
            if (null != mLocationOption && mLocationOption.isOnceLocation()) {
                return;
            }
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位客户端
     */
    public void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Throws rather than returning, so any path through checkLocationOptionNull fails at once when
     * createClient has not run.
     */
    private void checkClientNull(){
        if (mLocationClient == null) {
            throw new RuntimeException("mLocationClient is null");
        }
    }

    private void checkLocationOptionNull(){
        checkClientNull();
        if(mLocationOption == null){
            LogUtils.e("LocationServiceManager LocationOption is null !!!");
            mLocationOption = LocationOption.newInstance(this);
            mLocationOption.setNeedAddress(true)
                    .setMockEnable(false)
                    .setHttpTimeOut(HTTP_TIME_OUT)
                    .setLocationCacheEnable(false);
            LogUtils.d("LocationServiceManager LocationOption had created");
        }
    }


}
