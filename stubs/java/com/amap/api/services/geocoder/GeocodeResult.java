package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's address-to-point answer (AMap search SDK: answers come from AMap's servers with
 * a key, which can't be had here).
 */
public class GeocodeResult {

    private final List<GeocodeAddress> geocodeAddressList;

    public GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = new ArrayList<>(geocodeAddressList);
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
