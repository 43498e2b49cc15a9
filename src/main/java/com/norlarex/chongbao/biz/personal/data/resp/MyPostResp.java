package com.norlarex.chongbao.biz.personal.data.resp;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pet posts of a user.
 */
public class MyPostResp {

    /**
     * The posts of the page.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One pet post. Serializable because the edit page receives it as an Intent extra.
     */
    public static class ResultBean implements Serializable {

        /**
         * Id of the post.
         */
        private String id;
        /**
         * Kind of post: 1 lost pet, 2 found pet, 3 adoption, 4 pet moment.
         */
        private int type;
        /**
         * Review state of the post.
         */
        private int auditStatus;
        /**
         * Media: 1 images, 2 video.
         */
        private int fileType;
        /**
         * Text of the post.
         */
        private String content;
        /**
         * First image URL, used as the cover.
         */
        private String firstImg;
        /**
         * First video URL.
         */
        private String firstVideo;
        /**
         * Image URLs.
         */
        private List<String> imgArry;
        /**
         * Video URLs.
         */
        private List<String> videoArry;
        /**
         * Avatar URL of the poster.
         */
        private String headPicImgUrl;
        /**
         * Nickname of the poster.
         */
        private String nickName;
        /**
         * 1 when the current user liked it.
         */
        private int upvoteStatus;
        /**
         * Number of likes.
         */
        private int zanCount;
        /**
         * Place shown with the post.
         */
        private String address;
        /**
         * City of the place.
         */
        private String city;
        /**
         * Latitude of the place.
         */
        private double latitude;
        /**
         * Longitude of the place.
         */
        private double longitude;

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

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFirstImg() {
            return firstImg;
        }

        public void setFirstImg(String firstImg) {
            this.firstImg = firstImg;
        }

        public String getFirstVideo() {
            return firstVideo;
        }

        public void setFirstVideo(String firstVideo) {
            this.firstVideo = firstVideo;
        }

        public List<String> getImgArry() {
            return imgArry;
        }

        public void setImgArry(List<String> imgArry) {
            this.imgArry = imgArry;
        }

        public List<String> getVideoArry() {
            return videoArry;
        }

        public void setVideoArry(List<String> videoArry) {
            this.videoArry = videoArry;
        }

        public String getHeadPicImgUrl() {
            return headPicImgUrl;
        }

        public void setHeadPicImgUrl(String headPicImgUrl) {
            this.headPicImgUrl = headPicImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUpvoteStatus() {
            return upvoteStatus;
        }

        public void setUpvoteStatus(int upvoteStatus) {
            this.upvoteStatus = upvoteStatus;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
}
}
