package com.amap.api.location;

/**
 * Stand-in for AMap's location callback (AMap location SDK: it needs a device's GPS/network
 * positioning, AMap's servers and a key, none available here).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
