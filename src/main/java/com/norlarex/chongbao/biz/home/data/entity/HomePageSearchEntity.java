/*
 * Wraps one row of a mixed search result list so a multi-type list adapter can read getItemType
 * and choose how to render it. Each row carries an item type code plus a payload: a header string,
 * an activity, adoption, find-or-lost or organization record, or a SearchMoreEntity for a "more"
 * row. The constructor overload, picked by argument type, decides which payload is set and leaves
 * the rest null. Readers should check the item type before calling the matching getter.
 */
package com.norlarex.chongbao.biz.home.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarex.chongbao.biz.home.data.resp.HomePageSearchResp;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;

public class HomePageSearchEntity implements MultiItemEntity {

    /**
     * Row type codes returned by getItemType. Each content kind has an odd code for its rows and
     * the next even code for its "more" row, and 9 marks a header. The values must stay distinct,
     * because the type code is the only thing that tells rows apart.
     */
    public static final int SEARCH_ACTIVITY = 1;
    public static final int SEARCH_ACTIVITY_MORE = 2;
    public static final int SEARCH_ADOPT = 3;
    public static final int SEARCH_ADOPT_MORE = 4;
    public static final int SEARCH_FIND_OR_LOST = 5;
    public static final int SEARCH_FIND_OR_LOST_MORE = 6;
    public static final int SEARCH_ORGANIZATION = 7;
    public static final int SEARCH_ORGANIZATION_MORE = 8;
    public static final int SEARCH_HEADER = 9;
    /**
     * Payload slots. A row fills only the one matching its item type; the others stay null unless
     * a setter fills them later.
     */
    private HomePageSearchResp.ActivityInfoBean.ActivityInfoListBean mActivityInfoListBean;
    private HomePageSearchResp.AdoptInfoBean.AdoptInfoListBean mAdoptInfoListBean;
    private HomePageSearchResp.FindOrLostInfoBean.FindOrLostListBean mFindOrLostListBean;
    private OrgDetailResp mOrganizationListBean;
    private SearchMoreEntity mSearchEntity;

    public String getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(String headerInfo) {
        this.headerInfo = headerInfo;
    }

    /**
     * Title text for header rows. Only the (int, String) constructor sets it.
     */
    private String headerInfo;
    private int itemType;

    /**
     * Builds a header row. For example, (SEARCH_HEADER, title) gives getItemType() 9 and null from
     * every bean getter.
     */
    public HomePageSearchEntity(int itemType, String headerInfo) {
        this.itemType = itemType;
        this.headerInfo = headerInfo;
    }

    /**
     * The item type is stored as given and is not matched against the payload, so callers must
     * pair each bean with its code. A bare null second argument is ambiguous among these overloads
     * and will not compile, so cast it to the intended type.
     */
    public HomePageSearchEntity(int itemType, HomePageSearchResp.ActivityInfoBean.ActivityInfoListBean mActivityInfoListBean) {
        this.itemType = itemType;
        this.mActivityInfoListBean = mActivityInfoListBean;
    }
    public HomePageSearchEntity(int itemType, HomePageSearchResp.AdoptInfoBean.AdoptInfoListBean mAdoptInfoListBean) {
        this.itemType = itemType;
        this.mAdoptInfoListBean = mAdoptInfoListBean;
    }
    public HomePageSearchEntity(int itemType, OrgDetailResp mOrganizationListBean) {
        this.itemType = itemType;
        this.mOrganizationListBean = mOrganizationListBean;
    }
    public HomePageSearchEntity(int itemType, HomePageSearchResp.FindOrLostInfoBean.FindOrLostListBean mFindOrLostListBean) {
        this.itemType = itemType;
        this.mFindOrLostListBean = mFindOrLostListBean;
    }

    /**
     * Builds a "more" row whose SearchMoreEntity holds the keyword and moreType for that row.
     */
    public HomePageSearchEntity(int itemType, SearchMoreEntity mSearchEntity) {
        this.itemType = itemType;
        this.mSearchEntity = mSearchEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type after construction does not change the payload, so the getter for the new
     * type may return null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HomePageSearchResp.ActivityInfoBean.ActivityInfoListBean getActivityInfoListBean() {
        return mActivityInfoListBean;
    }

    public void setActivityInfoListBean(HomePageSearchResp.ActivityInfoBean.ActivityInfoListBean mActivityInfoListBean) {
        this.mActivityInfoListBean = mActivityInfoListBean;
    }

    public HomePageSearchResp.AdoptInfoBean.AdoptInfoListBean getAdoptInfoListBean() {
        return mAdoptInfoListBean;
    }

    public void setAdoptInfoListBean(HomePageSearchResp.AdoptInfoBean.AdoptInfoListBean mAdoptInfoListBean) {
        this.mAdoptInfoListBean = mAdoptInfoListBean;
    }

    public HomePageSearchResp.FindOrLostInfoBean.FindOrLostListBean getFindOrLostListBean() {
        return mFindOrLostListBean;
    }

    public void setFindOrLostListBean(HomePageSearchResp.FindOrLostInfoBean.FindOrLostListBean mFindOrLostListBean) {
        this.mFindOrLostListBean = mFindOrLostListBean;
    }

    public OrgDetailResp getOrganizationListBean() {
        return mOrganizationListBean;
    }

    public void setOrganizationListBean(OrgDetailResp mOrganizationListBean) {
        this.mOrganizationListBean = mOrganizationListBean;
    }

    public SearchMoreEntity getSearchEntity() {
        return mSearchEntity;
    }

    public void setSearchEntity(SearchMoreEntity mSearchEntity) {
        this.mSearchEntity = mSearchEntity;
    }
}
