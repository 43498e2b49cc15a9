/*
 * Holds one page of follow relations together with a page count. Each list element is the bean
 * that RelationShipEntity wraps for RelationShipAdapter.
 */
package com.norlarex.chongbao.biz.relation.data.resp;

import java.util.List;

public class FollowUserResp {

    private int pageCount;
    private List<FollowInfoListBean> followInfoList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<FollowInfoListBean> getFollowInfoList() {
        return followInfoList;
    }

    public void setFollowInfoList(List<FollowInfoListBean> followInfoList) {
        this.followInfoList = followInfoList;
    }

    /**
     * The list is printed through each element's own toString, so createDate does not appear in
     * the output for any entry.
     */
    @Override
    public String toString() {
        return "FollowUserResp{" +
                "pageCount=" + pageCount +
                ", followInfoList=" + followInfoList +
                '}';
    }
}
