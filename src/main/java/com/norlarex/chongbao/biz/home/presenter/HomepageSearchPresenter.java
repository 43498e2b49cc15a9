/*
 * Runs the home-page keyword search and flattens its grouped reply into one list of typed rows.
 * homepageSearch sends the keyword with the stored coordinates and maps the HomePageSearchResp
 * through convertActivityEntity inside the Rx chain. On success it replaces mSearchEntityList
 * before calling searchSuccess, so the view reads results from that shared field rather than from
 * the callback. Each non-empty group contributes a title row, one row per item and, when its
 * status is 1, a trailing more row. homePageSearchDetail sends a paged query for a single type.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.home.data.entity.HomePageSearchEntity;
import com.norlarex.chongbao.biz.home.data.entity.SearchMoreEntity;
import com.norlarex.chongbao.biz.home.data.req.HomePageSearchDetailReq;
import com.norlarex.chongbao.biz.home.data.req.HomePageSearchReq;
import com.norlarex.chongbao.biz.home.data.resp.HomePageSearchResp;
import com.norlarex.chongbao.biz.home.data.resp.OrganizationSearchResp;
import com.norlarex.chongbao.biz.home.view.IHomepageSearchView;
import com.norlarex.chongbao.biz.organization.data.resp.OrgDetailResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 首页搜索
 */
public class HomepageSearchPresenter extends BasePresenter<IHomepageSearchView> {

    /**
     * 搜索结果列表
     */
    public List<HomePageSearchEntity> mSearchEntityList = new ArrayList<>();

    public void homepageSearch(String key) {
        HomePageSearchReq homePageSearchReq = new HomePageSearchReq();
        homePageSearchReq.setLatitude("" + UserDataUtils.getLat(getContext()));
        homePageSearchReq.setLongitude("" + UserDataUtils.getLng(getContext()));
        homePageSearchReq.setKeyWord(key);
        // Conversion to rows happens in map, before scheduling is applied. Unlike
        // homePageSearchDetail, this chain also composes RxUtil.applyDispose with the view.
        mBizDataSource.homePageSearch(homePageSearchReq)
                .map(this::convertActivityEntity)
                .compose(RxUtil.<List<HomePageSearchEntity>>applySchedulers())
                .compose(RxUtil.<List<HomePageSearchEntity>>applyDispose(getView()))
                .subscribe(new HttpResultObserver<List<HomePageSearchEntity>>(getView()) {
                    @Override
                    public void onNext(List<HomePageSearchEntity> list) {
                        // Results are stored only while the presenter is attached; otherwise the
                        // list is left untouched and a toast is shown instead.
                        if (HomepageSearchPresenter.this.isAttach()) {
                            mSearchEntityList.clear();
                            // A null list leaves mSearchEntityList empty, and searchSuccess still
                            // fires.
                            if (list != null) {
                                mSearchEntityList.addAll(list);
                            }
                            getView().searchSuccess();
                        } else {
                            ToastUtil.showToast("发生错误!");
                        }
                    }
                });
    }

    /**
     * Builds rows in a fixed section order: activities, organizations, lost/found, then adoption.
     * Row types pair up per section: activities 1 with more-row 2, organizations 7 with 8,
     * lost/found 5 with 6, adoption 3 with 4, and 9 for every section title. Example: two
     * activities with status 1 plus one adoption with status 0 yield types [9, 1, 1, 2, 9, 3].
     */
    private List<HomePageSearchEntity> convertActivityEntity(HomePageSearchResp resp) {
        List<HomePageSearchEntity> list = new ArrayList<>();
        // A section is skipped entirely, title included, when its wrapper or list is null or the
        // list is empty, so no header appears without items.
        if (resp.getActivityInfo() != null && resp.getActivityInfo().getActivityInfoList() != null
                && resp.getActivityInfo().getActivityInfoList().size() > 0) {
            // 加入公益活动标题
            list.add(new HomePageSearchEntity(9, "公益活动"));
            // 加入公益活动list
            for (HomePageSearchResp.ActivityInfoBean.ActivityInfoListBean activityInfoListBean : resp.getActivityInfo().getActivityInfoList()) {
                list.add(new HomePageSearchEntity(1, activityInfoListBean));
            }
            // 更多
            if (resp.getActivityInfo().getStatus() == 1) {
                // 加入查看更多按钮
                list.add(new HomePageSearchEntity(2, new SearchMoreEntity()));
            }
        }

        // 公益组织
        if (resp.getOrganizationInfo() != null && resp.getOrganizationInfo().getOrganizationList() != null
                && resp.getOrganizationInfo().getOrganizationList().size() > 0) {
            // 加入公益组织标题
            list.add(new HomePageSearchEntity(9, "公益组织"));
            // 加入公益组织list
            for (OrgDetailResp orgDetailResp : resp.getOrganizationInfo().getOrganizationList()) {
                list.add(new HomePageSearchEntity(7, orgDetailResp));
            }
            // 更多
            if (resp.getOrganizationInfo().getStatus() == 1) {
                // 加入查看更多按钮
                list.add(new HomePageSearchEntity(8, new SearchMoreEntity()));
            }
        }
        // 宠物走失/拾得
        if (resp.getFindOrLostInfo() != null && resp.getFindOrLostInfo().getFindOrLostList() != null
                && resp.getFindOrLostInfo().getFindOrLostList().size() > 0) {
            // 加入宠物走失标题
            list.add(new HomePageSearchEntity(9, "宠物走失/拾得"));
            // 加入宠物走失list
            for (HomePageSearchResp.FindOrLostInfoBean.FindOrLostListBean findOrLostListBean : resp.getFindOrLostInfo().getFindOrLostList()) {
                list.add(new HomePageSearchEntity(5, findOrLostListBean));
            }
            // 更多
            if (resp.getFindOrLostInfo().getStatus() == 1) {
                // 加入查看更多按钮
                list.add(new HomePageSearchEntity(6, new SearchMoreEntity()));
            }
        }
        // 宠物领养
        if (resp.getAdoptInfo() != null && resp.getAdoptInfo().getAdoptInfoList() != null
                && resp.getAdoptInfo().getAdoptInfoList().size() > 0) {
            // 加入宠物领养标题
            list.add(new HomePageSearchEntity(9, "宠物领养"));
            // 加入宠物领养list
            for (HomePageSearchResp.AdoptInfoBean.AdoptInfoListBean adoptInfoListBean : resp.getAdoptInfo().getAdoptInfoList()) {
                list.add(new HomePageSearchEntity(3, adoptInfoListBean));
            }
            // 更多
            if (resp.getAdoptInfo().getStatus() == 1) {
                // 加入查看更多按钮
                list.add(new HomePageSearchEntity(4, new SearchMoreEntity()));
            }
        }
        // A response with every section empty yields an empty list, never null.
        return list;
    }

    /**
     * 搜索详情
     */
    public void homePageSearchDetail(String keyWord, int type, int currPage, int pageSize) {
        // Keyword, type, current page and page size are copied straight from the arguments into
        // the request.
        HomePageSearchDetailReq homePageSearchDetailReq = new HomePageSearchDetailReq();
        homePageSearchDetailReq.setKeyWord(keyWord);
        homePageSearchDetailReq.setType(type);
        homePageSearchDetailReq.setCurrPage(currPage);
        homePageSearchDetailReq.setPageSize(pageSize);
        mBizDataSource.homePageSearchDetail(homePageSearchDetailReq)
                .compose(RxUtil.<OrganizationSearchResp>applySchedulers())
                .subscribe(new HttpResultObserver<OrganizationSearchResp>(getView()) {
                    @Override
                    public void onNext(OrganizationSearchResp organizationSearchResp) {
                    }
                });
    }
}
