package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for an AMap address-to-point match (AMap search SDK: answers come from AMap's servers with
 * a key, which can't be had here; the stand-in search makes one from its own list of places).
 */
public class GeocodeAddress {

    private final LatLonPoint latLonPoint;

    public GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
