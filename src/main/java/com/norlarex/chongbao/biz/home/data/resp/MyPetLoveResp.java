/*
 * Wraps one page of the home feed as a list of mixed posts, each a ResultBean that tells its kind
 * by type and its media by fileType. Only the like count and the like flag have setters, so those
 * two are the only values of an item that can change after the page is read.
 */
package com.norlarex.chongbao.biz.home.data.resp;

import java.util.List;

/**
 * One page of the home feed.
 */
public class MyPetLoveResp {

    /**
     * Nothing here initialises the list, so it may be null; check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One feed item: a post of some type (status tells its review state) with its cover picture or
     * video, poster and like state.
     */
    public static class ResultBean {

        /**
         * The spelling bussinessId is kept in both the field and the getter; callers must use it
         * as is.
         */
        private String bussinessId;
        private int type;
        private int status;
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String content;
        // 2 video
        private int fileType;
        /**
         * imgUrl holds the cover picture and videoUrl the video; which one applies follows from
         * fileType.
         */
        private String imgUrl;
        private String videoUrl;
        private int fabulousNum;
        // 1 when the viewer liked it
        private int isLiked;

        public String getBussinessId() {
            return bussinessId;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public int getFileType() {
            return fileType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        /**
         * Neither setter touches the other field, so a like shown on screen needs both changed,
         * say isLiked from 0 to 1 and fabulousNum from 4 to 5.
         */
        public void setFabulousNum(int fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }
    }
}
