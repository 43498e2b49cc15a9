/*
 * Holds the map reply as two lists of markers, lost/found posts and organisations. Both bean types
 * extend BaseMapBeanResp, so code can handle either through the shared base type. The two types
 * name their coordinate getters differently, so positions have to be read with the getter that
 * belongs to each. Most values are read only; the post's follow state is the one value with a
 * setter.
 */
package com.norlarex.chongbao.biz.location.data.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * Map points near a position: lost/found posts and organisations.
 */
public class LocationHomeMapResp {

    /**
     * Nothing here initialises either list, so each may be null; check before iterating or adding
     * markers.
     */
    private List<FindOrLostListBean> findOrLostList;
    private List<OrganizationListBean> organizationList;

    public List<FindOrLostListBean> getFindOrLostList() {
        return findOrLostList;
    }

    public List<OrganizationListBean> getOrganizationList() {
        return organizationList;
    }

    /**
     * One lost (type 1) or found (type 2) post on the map, with its position, poster, text, media
     * and counts. Id and arrayType come from BaseMapBeanResp.
     */
    public static class FindOrLostListBean extends BaseMapBeanResp {

        private int type;
        private double latitude;
        private double longitude;
        private String userId;
        private String nickName;
        private String headPicImgUrl;
        private String content;
        // 0 or 1 pictures, 2 video
        private int fileType;
        /**
         * These are ArrayList rather than List, so they can be passed straight to
         * putStringArrayListExtra, which requires an ArrayList, as GalleryActivity's "pictures"
         * extra expects.
         */
        private ArrayList<String> imgArry;
        private ArrayList<String> videoArry;
        private long createDate;
        private int commentCount;
        /**
         * shareCount is a String while commentCount is an int; parse it before doing arithmetic,
         * and allow for null.
         */
        private String shareCount;
        // FollowStatus: 0 followed, 1 not followed
        private int followStatus;

        public int getType() {
            return type;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPicImgUrl() {
            return headPicImgUrl;
        }

        public String getContent() {
            return content;
        }

        public int getFileType() {
            return fileType;
        }

        public ArrayList<String> getImgArry() {
            return imgArry;
        }

        public ArrayList<String> getVideoArry() {
            return videoArry;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        /**
         * followStatus has a setter but no getter in this bean, so it can be changed on the object
         * but not read back through it.
         */
        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }
    }

    /**
     * One organisation on the map, with its position (atitude is the latitude), name, phone,
     * picture, member count and help types ("1" cats, "2" dogs). Id and arrayType come from
     * BaseMapBeanResp.
     */
    public static class OrganizationListBean extends BaseMapBeanResp {

        private String orgId;
        /**
         * Organisations carry their own type field as well; nothing in this class ties it to the
         * 1/2 meaning of the post type.
         */
        private int type;
        /**
         * The field is named atitude and read through getAtitude; calling getLatitude on an
         * organisation won't compile, because that method exists only on the post bean.
         */
        private double atitude;
        private double longitude;
        private String orgName;
        private String orgPhone;
        private String imgUrl;
        /**
         * helpType and orgMemberNum stay strings; convert them before comparing them as numbers.
         */
        private String helpType;
        private String orgMemberNum;

        public String getOrgId() {
            return orgId;
        }

        public int getType() {
            return type;
        }

        public double getAtitude() {
            return atitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgPhone() {
            return orgPhone;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHelpType() {
            return helpType;
        }

        public String getOrgMemberNum() {
            return orgMemberNum;
        }
    }
}
