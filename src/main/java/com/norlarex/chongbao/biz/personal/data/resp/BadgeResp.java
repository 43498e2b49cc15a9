/*
 * Holds one badge record with six fields and lets it travel through Android Parcels. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.norlarex.chongbao.biz.personal.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BadgeResp implements Parcelable {
    private long createTime;
    private String id;
    private int type;
    private int welfareValue;
    private String userId;
    private String sId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWelfareValue() {
        return welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public BadgeResp() {
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order createTime, id, type, welfareValue, userId, sId must match the reads in
        // BadgeResp(Parcel). A new field has to be added at the same position in both, or later
        // values shift into the wrong fields.
        dest.writeLong(this.createTime);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.welfareValue);
        dest.writeString(this.userId);
        dest.writeString(this.sId);
    }

    /**
     * Rebuilds a badge by reading values back in exactly the order writeToParcel wrote them. It is
     * reached through CREATOR.
     */
    protected BadgeResp(Parcel in) {
        this.createTime = in.readLong();
        this.id = in.readString();
        this.type = in.readInt();
        this.welfareValue = in.readInt();
        this.userId = in.readString();
        this.sId = in.readString();
    }

    public static final Creator<BadgeResp> CREATOR = new Creator<BadgeResp>() {
        @Override
        public BadgeResp createFromParcel(Parcel source) {
            return new BadgeResp(source);
        }

        @Override
        public BadgeResp[] newArray(int size) {
            return new BadgeResp[size];
        }
    };
}
