/*
 * Holds one user's profile and session values as plain fields that greenDAO stores through
 * UserInfoDao, one column per field. Each field has a getter and setter. UserInfoDao uses the
 * setters to refill an existing object and the all-arguments constructor to build a new one from a
 * cursor row. The field order here is the column order: id is column 0 and bingStatus is column
 * 29, and the constructor takes its arguments in that same order. Reference fields may be null and
 * are stored as SQL NULL, while the int and long fields always hold a number.
 */
package com.norlarex.chongbao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user, kept by UserInfoManager as the one row of the USER_INFO table. Its
 * properties mirror the login reply (RespLogin). UserInfoDao maps it to SQLite.
 */
@Entity
public class UserInfo {
    /**
     * Row key; it stays null until the object is first inserted, when
     * UserInfoDao.updateKeyAfterInsert sets it to the row id SQLite assigned. A null id is what
     * makes UserInfoDao.hasKey report the object as not yet stored.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String nickName;
    private String mobile;
    private String signName;
    private String password;
    private String headPic;
    /**
     * Primitive, so it maps to a NOT NULL column, and an object built with the no-argument
     * constructor stores 0 here, as for every other int or long field.
     */
    private int sex;
    private int age;
    private String userRongToken;
    private String registrationId;
    private String weiboId;
    private String wechatId;
    private String qqId;
    private String address;
    /**
     * Boxed, unlike the other numeric fields, so an unknown birthday can be stored as SQL NULL and
     * read back as null rather than 0.
     */
    private Long birthday;
    private int fansCount;
    private int followCount;
    private long createTime;
    private long updateTime;
    private int welfareValue;
    private int source;
    private String inviteUserId;
    private String sId;
    private int perfectDataStatus;
    private String token;
    private String code;
    private String codeType;
    private String loginType;
    private int bingStatus;

    /**
     * Takes every column in table order; UserInfoDao.readEntity calls it with each value read from
     * the cursor, so adding or moving a field means changing the argument order here and in that
     * call together.
     */
    public UserInfo(Long id, String userId, String nickName, String mobile, String signName,
            String password, String headPic, int sex, int age, String userRongToken,
            String registrationId, String weiboId, String wechatId, String qqId,
            String address, Long birthday, int fansCount, int followCount, long createTime,
            long updateTime, int welfareValue, int source, String inviteUserId, String sId,
            int perfectDataStatus, String token, String code, String codeType,
            String loginType, int bingStatus) {
        this.id = id;
        this.userId = userId;
        this.nickName = nickName;
        this.mobile = mobile;
        this.signName = signName;
        this.password = password;
        this.headPic = headPic;
        this.sex = sex;
        this.age = age;
        this.userRongToken = userRongToken;
        this.registrationId = registrationId;
        this.weiboId = weiboId;
        this.wechatId = wechatId;
        this.qqId = qqId;
        this.address = address;
        this.birthday = birthday;
        this.fansCount = fansCount;
        this.followCount = followCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.welfareValue = welfareValue;
        this.source = source;
        this.inviteUserId = inviteUserId;
        this.sId = sId;
        this.perfectDataStatus = perfectDataStatus;
        this.token = token;
        this.code = code;
        this.codeType = codeType;
        this.loginType = loginType;
        this.bingStatus = bingStatus;
    }

    /**
     * Leaves every reference field null, including id, so an object built this way is inserted as
     * a new row with a fresh id.
     */
    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Called by UserInfoDao after an insert and when refilling from a cursor; setting an id by
     * hand makes UserInfoDao.hasKey return true for the object.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignName() {
        return this.signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getUserRongToken() {
        return this.userRongToken;
    }

    public void setUserRongToken(String userRongToken) {
        this.userRongToken = userRongToken;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getWeiboId() {
        return this.weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getWechatId() {
        return this.wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getQqId() {
        return this.qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getBirthday() {
        return this.birthday;
    }

    /**
     * Passing null stores BIRTHDAY as NULL, since UserInfoDao.bindValues leaves that parameter
     * unbound.
     */
    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public int getFansCount() {
        return this.fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWelfareValue() {
        return this.welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getInviteUserId() {
        return this.inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    /**
     * Named getSId rather than getsId; UserInfoDao calls this name for the sId property in column
     * S_ID.
     */
    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public int getPerfectDataStatus() {
        return this.perfectDataStatus;
    }

    public void setPerfectDataStatus(int perfectDataStatus) {
        this.perfectDataStatus = perfectDataStatus;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return this.codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public int getBingStatus() {
        return this.bingStatus;
    }

    public void setBingStatus(int bingStatus) {
        this.bingStatus = bingStatus;
    }
}
