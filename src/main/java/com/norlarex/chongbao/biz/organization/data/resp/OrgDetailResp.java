/*
 * Describes one organization (identity, type and join codes, location text and coordinates,
 * contact and announcement text, timestamps, counts and level) and makes it Parcelable so it can
 * be passed between Android components. Fields are plain mutable properties. When absent, ints
 * default to 0, while Strings and the boxed Long and Double fields default to null. The Parcel
 * constructor and writeToParcel share a fixed 25-slot order that differs from the declaration
 * order, and CREATOR wires that constructor into Android's unparcelling. OrgListResp carries lists
 * of these objects.
 */
package com.norlarex.chongbao.biz.organization.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgDetailResp  implements Parcelable {
    /**
     * 组织id
     */
    private String orgId;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 组织类型，1：部队  2：社会
     */
    private int type;

    /**
     * 组织加入类型；  1：审核加入 2：直接加入
     */
    private int orgJoinType;

    /**
     * 组织所在地区
     */
    private String orgAddress;

    /**
     * 组织所在的城市
     */
    private String orgCity;

    /**
     * 组织所在的省份
     */
    private String orgProvince;

    /**
     * 组织简介
     */
    private String orgSynopsis;

    /**
     * 介绍信路径
     */
    private String letterUrl;

    /**
     * 组织是否被删除。 0： 正常； 1： 删除
     */
    private int state;

    /**
     * 添加时间
     */
    private Long createTime;

    /**
     * 更新时间
     */
    private Long updateTime;

    /**
     * 主页背景图片，多个以逗号分隔
     */
    private String imgUrl;

    /**
     * 经度
     */
    private Double longitude;

    /**
     * 纬度
     */
    private Double atitude;

    /**
     * 组织可以提供的援助类型，多个以逗号分隔
     */
    private String helpType;

    /**
     * 组织联系电话
     */
    private String orgPhone;

    /**
     * 最新通知
     */
    private String affiche;

    private String sId;


    private int welfareValue;

    /**
     * 组织所在的城市的编号
     */
    private String cityCode;

    /**
     * cityCode is declared before several fields, but it occupies the last parcel slot in both the
     * read and the write.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    private int orgMemberNum;

    private int level;

    private int memberState;

    private int joinType;

    /**
     * joinType is a separate field from orgJoinType, and it is parcelled right after orgJoinType
     * even though it is declared near the end.
     */
    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    /**
     * Leaves every field at its default so that setters can fill it.
     */
    public OrgDetailResp() {
    }

    /**
     * Reads the 25 values in write order; a field read out of position takes the neighbouring
     * slot's value, or misreads it if the types differ.
     */
    protected OrgDetailResp(Parcel in) {
        orgId = in.readString();
        orgName = in.readString();
        // The codes use readInt, so a missing type or join code comes back as 0, outside the
        // documented 1 and 2.
        type = in.readInt();
        orgJoinType = in.readInt();
        joinType = in.readInt();
        orgAddress = in.readString();
        orgCity = in.readString();
        orgProvince = in.readString();
        orgSynopsis = in.readString();
        letterUrl = in.readString();
        state = in.readInt();
        // Boxed fields use readValue, which reads the type tag written by writeValue; that is how
        // a null time comes back as null instead of 0.
        createTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        updateTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        imgUrl = in.readString();
        // The coordinates are boxed Doubles, so an organization without a location keeps null here
        // rather than 0.0.
        longitude = (java.lang.Double) in.readValue(java.lang.Double.class.getClassLoader());
        atitude = (java.lang.Double) in.readValue(java.lang.Double.class.getClassLoader());
        helpType = in.readString();
        orgPhone = in.readString();
        affiche = in.readString();
        sId = in.readString();
        welfareValue = in.readInt();
        orgMemberNum = in.readInt();
        level = in.readInt();
        memberState = in.readInt();
        cityCode = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Creator<OrgDetailResp> CREATOR = new Creator<OrgDetailResp>() {
        @Override
        public OrgDetailResp createFromParcel(Parcel in) {
            return new OrgDetailResp(in);
        }

        @Override
        public OrgDetailResp[] newArray(int size) {
            return new OrgDetailResp[size];
        }
    };

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrgJoinType() {
        return orgJoinType;
    }

    public void setOrgJoinType(int orgJoinType) {
        this.orgJoinType = orgJoinType;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public void setOrgCity(String orgCity) {
        this.orgCity = orgCity;
    }

    public String getOrgProvince() {
        return orgProvince;
    }

    public void setOrgProvince(String orgProvince) {
        this.orgProvince = orgProvince;
    }

    public String getOrgSynopsis() {
        return orgSynopsis;
    }

    public void setOrgSynopsis(String orgSynopsis) {
        this.orgSynopsis = orgSynopsis;
    }

    public String getLetterUrl() {
        return letterUrl;
    }

    public void setLetterUrl(String letterUrl) {
        this.letterUrl = letterUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the joined string unsplit, for example "a.png,b.png", so callers split on commas
     * themselves.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAtitude() {
        return atitude;
    }

    public void setAtitude(Double atitude) {
        this.atitude = atitude;
    }

    /**
     * Like imgUrl, this is one comma-joined string that callers split themselves.
     */
    public String getHelpType() {
        return helpType;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public String getAffiche() {
        return affiche;
    }

    public void setAffiche(String affiche) {
        this.affiche = affiche;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public int getWelfareValue() {
        return welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public int getOrgMemberNum() {
        return orgMemberNum;
    }

    public void setOrgMemberNum(int orgMemberNum) {
        this.orgMemberNum = orgMemberNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMemberState() {
        return memberState;
    }

    public void setMemberState(int memberState) {
        this.memberState = memberState;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 values in a fixed order matching the Parcel constructor; any added field needs a
     * write here and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeInt(type);
        dest.writeInt(orgJoinType);
        dest.writeInt(joinType);
        dest.writeString(orgAddress);
        dest.writeString(orgCity);
        dest.writeString(orgProvince);
        dest.writeString(orgSynopsis);
        dest.writeString(letterUrl);
        dest.writeInt(state);
        // writeValue writes a type tag before the value, so these slots must be read with
        // readValue, not readLong or readDouble.
        dest.writeValue(createTime);
        dest.writeValue(updateTime);
        dest.writeString(imgUrl);
        dest.writeValue(longitude);
        dest.writeValue(atitude);
        dest.writeString(helpType);
        dest.writeString(orgPhone);
        dest.writeString(affiche);
        dest.writeString(sId);
        dest.writeInt(welfareValue);
        dest.writeInt(orgMemberNum);
        dest.writeInt(level);
        dest.writeInt(memberState);
        // New fields go after this slot in both methods, so that every earlier position stays
        // where it is.
        dest.writeString(cityCode);
    }
}
