/*
 * Carries a chosen place between screens by writing its five strings and two coordinates into a
 * Parcel and rebuilding it through CREATOR. The no-argument constructor and the setters let the
 * picking screen fill an empty instance before handing it over.
 */
package com.norlarex.chongbao.biz.location.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on the map: its title, address, province, city and city code, and its
 * coordinates. Handed back to the calling screen as an Intent extra, hence Parcelable.
 */
public class LocationSearchResultEntity implements Parcelable {

    private String title;
    private String address;
    private String province;
    private String city;
    private String cityCode;
    private double latitude;
    private double longitude;

    public LocationSearchResultEntity() {
    }

    /**
     * A Parcel stores values without names, so this must read them in the exact order
     * writeToParcel writes them; adding a field means adding it at the same position in both
     * methods, or every value after it lands in the wrong field.
     */
    protected LocationSearchResultEntity(Parcel in) {
        title = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Android looks up this field by the exact name CREATOR when it rebuilds the object from an
     * Intent extra, so it has to stay public, static and final.
     */
    public static final Creator<LocationSearchResultEntity> CREATOR = new Creator<LocationSearchResultEntity>() {
        @Override
        public LocationSearchResultEntity createFromParcel(Parcel in) {
            return new LocationSearchResultEntity(in);
        }

        @Override
        public LocationSearchResultEntity[] newArray(int size) {
            return new LocationSearchResultEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Meant for logging: unset strings print as null and unset coordinates as 0.0.
     */
    @Override
    public String toString() {
        return "LocationSearchResultEntity{title=" + title + ", address=" + address + ", province=" + province
                + ", city=" + city + ", cityCode=" + cityCode + ", latitude=" + latitude
                + ", longitude=" + longitude + "}";
    }
}
