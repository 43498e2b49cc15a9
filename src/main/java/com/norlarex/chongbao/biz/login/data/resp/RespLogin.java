/*
 * Holds one user's session and profile. It is filled either from a reply or by setUserInfo from a
 * stored UserInfo row. Apart from mobile, no field has its own setter, so once filled the record
 * changes only through setMobile or a fresh call to setUserInfo.
 */
package com.norlarex.chongbao.biz.login.data.resp;

import com.norlarex.chongbao.entity.UserInfo;

/**
 * The logged-in user as every login call and the user-info call return it: ids and tokens (sId is
 * the account id, token the session, userRongToken the chat token), profile, linked accounts and
 * counts. UserInfoManager keeps it and mirrors it into the UserInfo table.
 */
public class RespLogin {

    /**
     * The getter is spelled getsId with a lower-case s, while setUserInfo reads the stored copy
     * through getSId; keep both spellings exactly as they are.
     */
    private String sId;
    private String userId;
    private String token;
    private String userRongToken;
    private String registrationId;
    private String mobile;
    private String password;
    private String nickName;
    private String headPic;
    private String signName;
    // 0 man, 1 woman
    private int sex;
    /**
     * age is kept as its own int and is not derived from birthday here, so the two can disagree.
     */
    private int age;
    // milliseconds; null when not set
    private Long birthday;
    private String address;
    private String weiboId;
    private String wechatId;
    private String qqId;
    private String thirdToken;
    // LoginType: "1" Weibo, "2" WeChat, "3" QQ
    private String loginType;
    /**
     * codeType is a String here, while ThirdBindReq and QueryVerifyCodeReq take the code type as
     * an int, so a value passed from one to the other needs converting.
     */
    private String code;
    private String codeType;
    private int bingStatus;
    private int perfectDataStatus;
    private int fansCount;
    private int followCount;
    private int welfareValue;
    private int source;
    private String inviteUserId;
    /**
     * These are primitive longs, so an unset time reads as 0, not null, unlike birthday.
     */
    private long createTime;
    private long updateTime;

    public String getsId() {
        return sId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserRongToken() {
        return userRongToken;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * This is the only setter, so mobile is the one field a caller can change without refilling
     * the whole record through setUserInfo.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getSignName() {
        return signName;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    /**
     * Returns the boxed Long; unboxing a null into a long throws NullPointerException, so check
     * for null first.
     */
    public Long getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getQqId() {
        return qqId;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getCode() {
        return code;
    }

    public String getCodeType() {
        return codeType;
    }

    public int getBingStatus() {
        return bingStatus;
    }

    public int getPerfectDataStatus() {
        return perfectDataStatus;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getWelfareValue() {
        return welfareValue;
    }

    public int getSource() {
        return source;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Fills this record from the copy stored in the database.
     */
    public void setUserInfo(UserInfo userInfo) {
        // The copied fields are overwritten, not merged, so a null in the stored row replaces the
        // value held here; a null userInfo throws NullPointerException at this first call.
        this.sId = userInfo.getSId();
        this.userId = userInfo.getUserId();
        this.token = userInfo.getToken();
        this.userRongToken = userInfo.getUserRongToken();
        this.registrationId = userInfo.getRegistrationId();
        this.mobile = userInfo.getMobile();
        this.password = userInfo.getPassword();
        this.nickName = userInfo.getNickName();
        this.headPic = userInfo.getHeadPic();
        this.signName = userInfo.getSignName();
        this.sex = userInfo.getSex();
        this.age = userInfo.getAge();
        this.birthday = userInfo.getBirthday();
        this.address = userInfo.getAddress();
        this.weiboId = userInfo.getWeiboId();
        this.wechatId = userInfo.getWechatId();
        this.qqId = userInfo.getQqId();
        this.loginType = userInfo.getLoginType();
        this.code = userInfo.getCode();
        this.codeType = userInfo.getCodeType();
        this.bingStatus = userInfo.getBingStatus();
        this.perfectDataStatus = userInfo.getPerfectDataStatus();
        this.fansCount = userInfo.getFansCount();
        this.followCount = userInfo.getFollowCount();
        this.welfareValue = userInfo.getWelfareValue();
        this.source = userInfo.getSource();
        this.inviteUserId = userInfo.getInviteUserId();
        this.createTime = userInfo.getCreateTime();
        this.updateTime = userInfo.getUpdateTime();
    }
}
