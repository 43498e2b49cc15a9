package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's point-to-address answer (AMap search SDK: answers come from AMap's servers with
 * a key, which can't be had here).
 */
public class RegeocodeAddress {

    private final String province;
    private final String city;
    private final String cityCode;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String province, String city, String cityCode, List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.pois = new ArrayList<>(pois);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The places near the point. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
