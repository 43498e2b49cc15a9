/*
 * Carries two lists for the home screen: one of PetTrendsListBean entries and one of
 * TurnPicListBean entries, each with a plain getter and setter. Both lists start as null. Each
 * setter keeps the caller's list object itself, so later changes to that list show through the
 * getter.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

public class MyHomeBannerMessageResp {

    /**
     * Both lists stay null until their setters run, so callers that iterate them need a null check
     * first.
     */
    private List<PetTrendsListBean> petTrendsList;
    private List<TurnPicListBean> turnPicList;

    public List<PetTrendsListBean> getPetTrendsList() {
        return petTrendsList;
    }

    public void setPetTrendsList(List<PetTrendsListBean> petTrendsList) {
        this.petTrendsList = petTrendsList;
    }

    public List<TurnPicListBean> getTurnPicList() {
        return turnPicList;
    }

    public void setTurnPicList(List<TurnPicListBean> turnPicList) {
        this.turnPicList = turnPicList;
    }

    /**
     * This class is static and nested, so an instance can be made without an enclosing
     * MyHomeBannerMessageResp. Every setter stores its value as given, with no checks.
     */
    public static class PetTrendsListBean {

        private String id;
        private String nickName;
        /**
         * This is a primitive int, so an unset type reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int type;
        /**
         * This is held as a long, unlike the String times in TurnPicListBean, and it defaults to 0
         * when never set.
         */
        private long createDate;



        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * This class is static and nested like PetTrendsListBean, and each setter here also stores its
     * value with no validation.
     */
    public static class TurnPicListBean {

        private String id;
        private String pictureName;
        /**
         * The sort value is only stored; this class does not order anything by it.
         */
        private int sort;
        private int turnType;
        /**
         * turnBeginTime and turnEndTime are kept as raw strings with no parsing, so whatever
         * format they hold reaches callers unchanged.
         */
        private String turnBeginTime;
        private String turnEndTime;
        /**
         * turnWeekBegin and turnWeekEnd are ints that default to 0, and nothing here checks that
         * begin is not after end.
         */
        private int turnWeekBegin;
        private int turnWeekEnd;
        /**
         * activeStatus, turnType and turnNativeType are primitive ints, so an absent value reads
         * as 0.
         */
        private int activeStatus;
        /**
         * turnToUrl, picUrl and sharePicUrl are plain strings held as given, and they are null
         * when unset.
         */
        private String turnToUrl;
        private String createTime;
        private String updateTime;
        private String picUrl;
        private int turnNativeType;
        private String shareContent;
        private String sharePicUrl;

        public int getTurnType() {
            return turnType;
        }

        public void setTurnType(int turnType) {
            this.turnType = turnType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTurnBeginTime() {
            return turnBeginTime;
        }

        public void setTurnBeginTime(String turnBeginTime) {
            this.turnBeginTime = turnBeginTime;
        }

        public String getTurnToUrl() {
            return turnToUrl;
        }

        public void setTurnToUrl(String turnToUrl) {
            this.turnToUrl = turnToUrl;
        }

        public int getTurnWeekEnd() {
            return turnWeekEnd;
        }

        public void setTurnWeekEnd(int turnWeekEnd) {
            this.turnWeekEnd = turnWeekEnd;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getTurnEndTime() {
            return turnEndTime;
        }

        public void setTurnEndTime(String turnEndTime) {
            this.turnEndTime = turnEndTime;
        }

        public int getTurnWeekBegin() {
            return turnWeekBegin;
        }

        public void setTurnWeekBegin(int turnWeekBegin) {
            this.turnWeekBegin = turnWeekBegin;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public int getTurnNativeType() {
            return turnNativeType;
        }

        public void setTurnNativeType(int turnNativeType) {
            this.turnNativeType = turnNativeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
