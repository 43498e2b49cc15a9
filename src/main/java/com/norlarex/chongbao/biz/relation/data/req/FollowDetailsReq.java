package com.norlarex.chongbao.biz.relation.data.req;

/**
 * Request body for one page of the moments of the users the current user follows
 * (message/getFollowMomentInfo), with the position of the user for the distances.
 */
public class FollowDetailsReq {

    /**
     * Id of the current user.
     */
    private String userId;
    /**
     * Page to fetch, counted from 1.
     */
    private int currPage;
    /**
     * Items per page.
     */
    private int pageSize;
    /**
     * Latitude of the user, as text.
     */
    private String latitude;
    /**
     * Longitude of the user, as text.
     */
    private String longitude;

    public FollowDetailsReq(String userId, int currPage, int pageSize, String latitude, String longitude) {
        this.userId = userId;
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
