package com.amap.api.location;

/**
 * Stand-in for an AMap location fix (AMap location SDK: device positioning, servers and a key can't
 * be had here). Made by {@link AMapLocationClient} from the location settings.
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;

    AMapLocation(double latitude, double longitude, String province, String city, String district, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** 0: the fix succeeded (every fix of the stand-in does). */
    public int getErrorCode() {
        return 0;
    }

    public String toStr() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#province=" + province + "#city=" + city
                + "#district=" + district + "#cityCode=" + cityCode + "#errorCode=" + getErrorCode();
    }
}
