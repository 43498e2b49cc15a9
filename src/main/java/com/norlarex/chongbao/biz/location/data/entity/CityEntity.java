/*
 * Holds one city's display name, its pinyin spelling and the first character of that spelling, and
 * lets the city travel inside an Intent or Bundle as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because CREATOR rebuilds instances through that
 * constructor.
 */
package com.norlarex.chongbao.biz.location.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityEntity implements Parcelable {
    private String cityName;
    private String cityPinyin;
    private char   cityFirstWord;

    public CityEntity() {}
    public CityEntity(String cityName) {
        this.cityName = cityName;
    }

    public CityEntity(String cityName, String cityPinyin) {
        this.cityName = cityName;
        this.cityPinyin = cityPinyin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public char getCityFirstWord() {
        return cityFirstWord;
    }

    public void setCityFirstWord(char cityFirstWord) {
        this.cityFirstWord = cityFirstWord;
    }

    @Override
    public String toString() {
        return "CityEntity{" +
                "cityName='" + cityName + '\'' +
                ", cityPinyin='" + cityPinyin + '\'' +
                ", cityFirstWord=" + cityFirstWord +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        dest.writeString(this.cityPinyin);
        // The char is written as an int and cast back on read, so 'B' travels as 66; the reads in
        // the Parcel constructor must follow these three writes in the same order.
        dest.writeInt(this.cityFirstWord);
    }

    protected CityEntity(Parcel in) {
        this.cityName = in.readString();
        this.cityPinyin = in.readString();
        this.cityFirstWord = (char) in.readInt();
    }

    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
