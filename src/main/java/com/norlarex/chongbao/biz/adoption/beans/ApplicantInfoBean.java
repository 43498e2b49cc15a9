/*
 * Holds one adoption applicant's details and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same sixteen fields in the same
 * order, with nickName last even though it is declared earlier. The CREATOR rebuilds instances
 * through that constructor. Answers such as children, housing, allergy, sex and marital status are
 * kept as int codes, and the getters and setters expose every field unchanged.
 */
package com.norlarex.chongbao.biz.adoption.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申请人实体
 */
public class ApplicantInfoBean implements Parcelable {

    private String trendsId;
    /**
     * These answers are int codes rather than booleans, and an unset field stays 0.
     */
    private int hasChildren;
    private int houseType;
    private int isAllergic;
    private int sex;
    private String mobile;
    private String name;
    private String applicantHeadPic;
    private String applicantId;
    private String nickName;
    private int maritalStatus;
    /**
     * Kept as a long and written with writeLong, so it keeps its full 64-bit range across the
     * Parcel.
     */
    private long createDate;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getTrendsId() {
        return trendsId;
    }

    public void setTrendsId(String trendsId) {
        this.trendsId = trendsId;
    }

    public int getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(int hasChildren) {
        this.hasChildren = hasChildren;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public int getIsAllergic() {
        return isAllergic;
    }

    public void setIsAllergic(int isAllergic) {
        this.isAllergic = isAllergic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicantHeadPic() {
        return applicantHeadPic;
    }

    public void setApplicantHeadPic(String applicantHeadPic) {
        this.applicantHeadPic = applicantHeadPic;
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The no-argument constructor leaves every String null and every number 0.
     */
    public ApplicantInfoBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Each write must match the read at the same position in
        // the Parcel constructor; otherwise values land in the wrong fields, with no error when
        // the types happen to match. A new field has to be added at the same spot in both places.
        dest.writeString(this.trendsId);
        dest.writeInt(this.hasChildren);
        dest.writeInt(this.houseType);
        dest.writeInt(this.isAllergic);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.applicantHeadPic);
        dest.writeString(this.applicantId);
        dest.writeInt(this.maritalStatus);
        dest.writeLong(this.createDate);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.address);
        // nickName is written last, after address, and the constructor reads it last as well.
        dest.writeString(this.nickName);
    }

    /**
     * Reads the fields back in exactly the writeToParcel order. writeString and readString carry
     * null Strings through as null.
     */
    protected ApplicantInfoBean(Parcel in) {
        this.trendsId = in.readString();
        this.hasChildren = in.readInt();
        this.houseType = in.readInt();
        this.isAllergic = in.readInt();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.name = in.readString();
        this.applicantHeadPic = in.readString();
        this.applicantId = in.readString();
        this.maritalStatus = in.readInt();
        this.createDate = in.readLong();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.address = in.readString();
        this.nickName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to recreate the bean from a Parcel or to
     * allocate typed arrays of it.
     */
    public static final Parcelable.Creator<ApplicantInfoBean> CREATOR = new Parcelable.Creator<ApplicantInfoBean>() {
        @Override
        public ApplicantInfoBean createFromParcel(Parcel source) {
            return new ApplicantInfoBean(source);
        }

        @Override
        public ApplicantInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ApplicantInfoBean[size];
        }
    };
}
