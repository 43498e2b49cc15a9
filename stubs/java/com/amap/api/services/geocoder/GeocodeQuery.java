package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's address-to-point query (AMap search SDK: answers come from AMap's servers with a
 * key, which can't be had here).
 */
public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }
}
