package com.norlarex.chongbao.biz.organization.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One activity: the public list item, the detail page and the reply to creating it. Handed to the
 * more-detail page as a Parcelable extra.
 */
public class ActivityItemResp implements Parcelable {

    /**
     * Id of the activity.
     */
    private String sId;
    /**
     * Id of the organization that holds it.
     */
    private String sOrgId;
    /**
     * Name of that organization.
     */
    private String orgName;
    /**
     * Logo URL of that organization.
     */
    private String orgImg;
    /**
     * How members join that organization: 1 after review, 2 directly.
     */
    private int orgJoinType;
    /**
     * Name of the activity.
     */
    private String actName;
    /**
     * Description text.
     */
    private String actDescription;
    /**
     * Cover image URL.
     */
    private String imgUrl;
    /**
     * Who may join: 1 members of the organization only, 2 anyone.
     */
    private int actJoinType;
    /**
     * Who may publish moments: 1 all members, 2 managers only.
     */
    private int actIssueType;
    /**
     * Start, in milliseconds since the epoch.
     */
    private long startTime;
    /**
     * End, in milliseconds since the epoch.
     */
    private long endTime;
    /**
     * Phase by time: 1 open for sign-up, 2 in progress, other values ended.
     */
    private int timeState;
    /**
     * City of the place.
     */
    private String city;
    /**
     * Place of the activity.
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
     * Sign-in place; empty until sign-in is set up.
     */
    private String signAddress;
    /**
     * Latitude of the sign-in place.
     */
    private double signAtitude;
    /**
     * Longitude of the sign-in place.
     */
    private double signLongitude;
    /**
     * Start of the sign-in window, in milliseconds since the epoch.
     */
    private long signStartTime;
    /**
     * End of the sign-in window, in milliseconds since the epoch.
     */
    private long signEndTime;
    /**
     * Bulletin text; empty when none is set.
     */
    private String affiche;
    /**
     * Level of the current user in the organization.
     */
    private int level;
    /**
     * Number of members, as text; empty when unknown.
     */
    private String menberCount;
    /**
     * Members who joined.
     */
    private List<ActivityMember> activityMembers;
    /**
     * Number of likes.
     */
    private int fabulousNum;
    /**
     * 1 when the current user liked it.
     */
    private int fabulousState;
    /**
     * Number of shares.
     */
    private int shareNum;
    /**
     * Number of comments; null when the list reply leaves it out.
     */
    private Integer commentCount;
    /**
     * Comments on the activity.
     */
    private List<CommentDetailBean> comments;

    public ActivityItemResp() {
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getsOrgId() {
        return sOrgId;
    }

    public void setsOrgId(String sOrgId) {
        this.sOrgId = sOrgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgImg() {
        return orgImg;
    }

    public void setOrgImg(String orgImg) {
        this.orgImg = orgImg;
    }

    public int getOrgJoinType() {
        return orgJoinType;
    }

    public void setOrgJoinType(int orgJoinType) {
        this.orgJoinType = orgJoinType;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActDescription() {
        return actDescription;
    }

    public void setActDescription(String actDescription) {
        this.actDescription = actDescription;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getActJoinType() {
        return actJoinType;
    }

    public void setActJoinType(int actJoinType) {
        this.actJoinType = actJoinType;
    }

    public int getActIssueType() {
        return actIssueType;
    }

    public void setActIssueType(int actIssueType) {
        this.actIssueType = actIssueType;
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

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public double getSignAtitude() {
        return signAtitude;
    }

    public void setSignAtitude(double signAtitude) {
        this.signAtitude = signAtitude;
    }

    public double getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(double signLongitude) {
        this.signLongitude = signLongitude;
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

    public String getAffiche() {
        return affiche;
    }

    public void setAffiche(String affiche) {
        this.affiche = affiche;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMenberCount() {
        return menberCount;
    }

    public void setMenberCount(String menberCount) {
        this.menberCount = menberCount;
    }

    public List<ActivityMember> getActivityMembers() {
        return activityMembers;
    }

    public void setActivityMembers(List<ActivityMember> activityMembers) {
        this.activityMembers = activityMembers;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFabulousState() {
        return fabulousState;
    }

    public void setFabulousState(int fabulousState) {
        this.fabulousState = fabulousState;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentDetailBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentDetailBean> comments) {
        this.comments = comments;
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
        dest.writeString(this.sId);
        dest.writeString(this.sOrgId);
        dest.writeString(this.orgName);
        dest.writeString(this.orgImg);
        dest.writeInt(this.orgJoinType);
        dest.writeString(this.actName);
        dest.writeString(this.actDescription);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.actJoinType);
        dest.writeInt(this.actIssueType);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.timeState);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.addressDetail);
        dest.writeDouble(this.atitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.signAddress);
        dest.writeDouble(this.signAtitude);
        dest.writeDouble(this.signLongitude);
        dest.writeLong(this.signStartTime);
        dest.writeLong(this.signEndTime);
        dest.writeString(this.affiche);
        dest.writeInt(this.level);
        dest.writeString(this.menberCount);
        dest.writeTypedList(this.activityMembers);
        dest.writeInt(this.fabulousNum);
        dest.writeInt(this.fabulousState);
        dest.writeInt(this.shareNum);
        dest.writeValue(this.commentCount);
        dest.writeTypedList(this.comments);
    }

    protected ActivityItemResp(Parcel in) {
        this.sId = in.readString();
        this.sOrgId = in.readString();
        this.orgName = in.readString();
        this.orgImg = in.readString();
        this.orgJoinType = in.readInt();
        this.actName = in.readString();
        this.actDescription = in.readString();
        this.imgUrl = in.readString();
        this.actJoinType = in.readInt();
        this.actIssueType = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.timeState = in.readInt();
        this.city = in.readString();
        this.address = in.readString();
        this.addressDetail = in.readString();
        this.atitude = in.readDouble();
        this.longitude = in.readDouble();
        this.signAddress = in.readString();
        this.signAtitude = in.readDouble();
        this.signLongitude = in.readDouble();
        this.signStartTime = in.readLong();
        this.signEndTime = in.readLong();
        this.affiche = in.readString();
        this.level = in.readInt();
        this.menberCount = in.readString();
        this.activityMembers = in.createTypedArrayList(ActivityMember.CREATOR);
        this.fabulousNum = in.readInt();
        this.fabulousState = in.readInt();
        this.shareNum = in.readInt();
        this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comments = in.createTypedArrayList(CommentDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<ActivityItemResp> CREATOR = new Parcelable.Creator<ActivityItemResp>() {
        @Override
        public ActivityItemResp createFromParcel(Parcel source) {
            return new ActivityItemResp(source);
        }

        @Override
        public ActivityItemResp[] newArray(int size) {
            return new ActivityItemResp[size];
        }
    };
}
