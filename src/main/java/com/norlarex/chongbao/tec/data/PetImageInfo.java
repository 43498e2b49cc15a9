/*
 * Holds an image type code and a pics string, and lets them pass between Android components as a
 * Parcelable. writeToParcel writes type and then pics, and the Parcel constructor reads them back
 * in that same order, which CREATOR relies on when it rebuilds an instance.
 */
package com.norlarex.chongbao.tec.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 宠物相关图片信息
 */
public class PetImageInfo implements Parcelable {

    private int type;

    private String pics;

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would
     * misalign the data.
     */
    public PetImageInfo(Parcel in) {
        this.type = in.readInt();
        this.pics = in.readString();
    }

    public PetImageInfo(int type, String pics) {
        this.type = type;
        this.pics = pics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.pics);
    }

    public static final Creator<PetImageInfo> CREATOR = new Creator<PetImageInfo>() {

        @Override
        public PetImageInfo createFromParcel(Parcel source) {
            return new PetImageInfo(source);
        }

        @Override
        public PetImageInfo[] newArray(int size) {
            return new PetImageInfo[size];
        }
    };

}
