package com.norlarex.chongbao.biz.organization.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of an activity, listed in the activity detail and handed to the member list page as
 * a Parcelable.
 */
public class ActivityMember implements Parcelable {

    /**
     * Id of the member.
     */
    private String sUserId;
    private String nickName;
    /**
     * Avatar URL.
     */
    private String imgUrl;
    /**
     * Time of joining, in milliseconds since the epoch.
     */
    private long createTime;
    /**
     * Whether the current user follows this member; 0 means following.
     */
    private int followStatus;
    /**
     * 1 when the member has signed in at the activity.
     */
    private int signState;

    public ActivityMember() {
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sUserId);
        dest.writeString(this.nickName);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.createTime);
        dest.writeInt(this.followStatus);
        dest.writeInt(this.signState);
    }

    protected ActivityMember(Parcel in) {
        this.sUserId = in.readString();
        this.nickName = in.readString();
        this.imgUrl = in.readString();
        this.createTime = in.readLong();
        this.followStatus = in.readInt();
        this.signState = in.readInt();
    }

    public static final Parcelable.Creator<ActivityMember> CREATOR = new Parcelable.Creator<ActivityMember>() {
        @Override
        public ActivityMember createFromParcel(Parcel source) {
            return new ActivityMember(source);
        }

        @Override
        public ActivityMember[] newArray(int size) {
            return new ActivityMember[size];
        }
    };
}
