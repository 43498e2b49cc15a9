package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's point-to-address result (AMap search SDK: answers come from AMap's servers with
 * a key, which can't be had here).
 */
public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
