/*
 * Holds a page count and two lists, one of MomentInfoList entries and one of AdoptInfoList
 * entries. All three are null until set. The getters return the stored list references directly.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

/**
 * 关注详情
 */

public class FollowDetailsResp {

    /**
     * The page count is kept as a String here, while FollowUserResp and MyLikeListResp store
     * theirs as an int.
     */
    private String pageCount;
    private List<MomentInfoList> userMomentLogList;
    private List<AdoptInfoList> adoptInfoList;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public List<MomentInfoList> getUserMomentLogList() {
        return userMomentLogList;
    }

    public void setUserMomentLogList(List<MomentInfoList> userMomentLogList) {
        this.userMomentLogList = userMomentLogList;
    }

    public List<AdoptInfoList> getAdoptInfoList() {
        return adoptInfoList;
    }

    public void setAdoptInfoList(List<AdoptInfoList> adoptInfoList) {
        this.adoptInfoList = adoptInfoList;
    }
}
