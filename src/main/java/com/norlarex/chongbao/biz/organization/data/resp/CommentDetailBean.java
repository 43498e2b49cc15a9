/*
 * Holds one comment's display data (author nickname, avatar path, text, create and update times,
 * two ids, a count and a like state) and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the protected Parcel constructor handle the same nine fields in
 * the same order, because a Parcel is read back by position, not by name. CREATOR is the hook
 * Android calls to rebuild an instance through that constructor.
 */
package com.norlarex.chongbao.biz.organization.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论详情
 */

public class CommentDetailBean  implements Parcelable {
    private String userName;//评论人昵称
    private String iconUrl ;//头像路径
    private String content;
    /**
     * The times are primitive longs, so an unset time is parcelled and read back as 0 rather than
     * null.
     */
    private long createTime;
    private long updateTime;
    private String sId;
    private String suserId;
    private int countNum;
    private int fabulousState;//点赞状态

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSuserId() {
        return suserId;
    }

    public void setSuserId(String suserId) {
        this.suserId = suserId;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public int getFabulousState() {
        return fabulousState;
    }

    public void setFabulousState(int fabulousState) {
        this.fabulousState = fabulousState;
    }

    public CommentDetailBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also carries null; the reads in the Parcel
        // constructor take them back from the same slots.
        dest.writeString(this.userName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.sId);
        dest.writeString(this.suserId);
        dest.writeInt(this.countNum);
        dest.writeInt(this.fabulousState);
    }

    /**
     * Reads the nine values back in the exact write order. Reordering only one side shifts the
     * later fields: for example, swapping just the sId and suserId writes would hand each value to
     * the other field on read.
     */
    protected CommentDetailBean(Parcel in) {
        this.userName = in.readString();
        this.iconUrl = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.sId = in.readString();
        this.suserId = in.readString();
        this.countNum = in.readInt();
        this.fabulousState = in.readInt();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray supplies typed arrays
     * when an array of these beans is parcelled.
     */
    public static final Parcelable.Creator<CommentDetailBean> CREATOR = new Parcelable.Creator<CommentDetailBean>() {
        @Override
        public CommentDetailBean createFromParcel(Parcel source) {
            return new CommentDetailBean(source);
        }

        @Override
        public CommentDetailBean[] newArray(int size) {
            return new CommentDetailBean[size];
        }
    };
}
