package com.norlarex.chongbao.biz.personal.data.req;

/**
 * Request body for editing the profile of the current user (user/modifyUserInfo). Fields left null
 * are not changed.
 */
public class ModifyUserInfoReq {

    /**
     * Nickname.
     */
    private String nickName;
    /**
     * Birthday, in milliseconds since the epoch.
     */
    private Long birthday;
    /**
     * Sex: 0 male, 1 female.
     */
    private Integer sex;
    /**
     * Personal motto.
     */
    private String signName;
    /**
     * Address.
     */
    private String address;
    /**
     * Avatar URL.
     */
    private String headPic;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
