/*
 * Holds the sign-in place of an activity as two strings and a coordinate pair, plus four
 * timestamps, behind plain getters and setters that do no checks. writeToParcel flattens the eight
 * fields into a Parcel in a fixed order. CREATOR rebuilds an instance through the protected
 * constructor, which reads the fields back in that same order.
 */
package com.norlarex.chongbao.biz.organization.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Place and times of an activity, copied from its detail and handed to the sign-in settings page
 * as a Parcelable extra. Times are milliseconds since the epoch.
 */
public class ActivityInfoEntity implements Parcelable {

    /**
     * Title of the sign-in place.
     */
    private String address;
    /**
     * Detailed address of the sign-in place.
     */
    private String addressDetail;
    /**
     * Latitude of the place.
     */
    private double atitude;
    /**
     * Longitude of the place.
     */
    private double longitude;
    /**
     * Both stay 0 until set, and 0 crosses the parcel unchanged, so a receiver cannot tell an
     * unset time from the epoch itself.
     */
    private long startTime;
    private long endTime;
    /**
     * Nothing here requires the sign-in window to start before it ends or to fall inside startTime
     * and endTime.
     */
    private long signStartTime;
    private long signEndTime;

    public ActivityInfoEntity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getAtitude() {
        return atitude;
    }

    public void setAtitude(double atitude) {
        this.atitude = atitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSignStartTime() {
        return signStartTime;
    }

    public void setSignStartTime(long signStartTime) {
        this.signStartTime = signStartTime;
    }

    public long getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(long signEndTime) {
        this.signEndTime = signEndTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; Parcel writes a null marker and readString returns null for
        // it.
        dest.writeString(this.address);
        dest.writeString(this.addressDetail);
        dest.writeDouble(this.atitude);
        dest.writeDouble(this.longitude);
        // The four longs share one type, so writing them in a different order from the one the
        // constructor reads would not fail but would swap values, for example endTime landing in
        // signStartTime.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.signStartTime);
        dest.writeLong(this.signEndTime);
    }

    protected ActivityInfoEntity(Parcel in) {
        this.address = in.readString();
        this.addressDetail = in.readString();
        this.atitude = in.readDouble();
        this.longitude = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.signStartTime = in.readLong();
        this.signEndTime = in.readLong();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the extra; newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ActivityInfoEntity> CREATOR = new Parcelable.Creator<ActivityInfoEntity>() {
        @Override
        public ActivityInfoEntity createFromParcel(Parcel source) {
            return new ActivityInfoEntity(source);
        }

        @Override
        public ActivityInfoEntity[] newArray(int size) {
            return new ActivityInfoEntity[size];
        }
    };
}
