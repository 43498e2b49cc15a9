/*
 * Manages the user's own lost-and-found posts with the same pattern as the adoption list. A paged
 * query rebuilds mFindOrLostList on page 1 and hands later pages to the view separately. A delete
 * by id reports the affected position. The query reuses the adoption list request type, carrying
 * page, size and the stored coordinates as strings.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.MyAdoptionListReq;
import com.norlarex.chongbao.biz.home.data.resp.FindOrLostSearchResp;
import com.norlarex.chongbao.biz.home.view.IMyLostOrFindView;
import com.norlarex.chongbao.biz.relation.data.resp.FindOrLostSearchBean;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的走失/拾得管理
 */
public class MyLostOrFindPresenter extends BasePresenter<IMyLostOrFindView> {

    /**
     * Holds only the page-1 results and is passed to the view by reference in onDataRefresh.
     */
    public List<FindOrLostSearchBean> mFindOrLostList = new ArrayList<>();

    /**
     * 查询我的走失/拾得列表
     */
    public void queryMyFindOrLostDetail(final int page, int number, final boolean isFirst) {
        // Only the first load shows the loading dialog; onNext dismisses it under the same flag.
        if (isFirst) {
            getView().showLoading(R.string.loading_str);
        }
        MyAdoptionListReq myAdoptionListReq = new MyAdoptionListReq();
        myAdoptionListReq.setCurrPage("" + page);
        myAdoptionListReq.setPageSize("" + number);
        myAdoptionListReq.setLatitude("" + UserDataUtils.getLat(getContext()));
        myAdoptionListReq.setLongitude("" + UserDataUtils.getLng(getContext()));
        mBizDataSource.queryMyFindOrLostDetail(myAdoptionListReq)
                .compose(RxUtil.<FindOrLostSearchResp>applySchedulers())
                .subscribe(new HttpResultObserver<FindOrLostSearchResp>(getView()) {
                    @Override
                    public void onNext(FindOrLostSearchResp findOrLostSearchResp) {
                        if (page == 1) {
                            mFindOrLostList.clear();
                            // A null response or null result still clears the list and calls
                            // onDataRefresh with it empty.
                            if (findOrLostSearchResp != null && findOrLostSearchResp.getResult() != null) {
                                mFindOrLostList.addAll(findOrLostSearchResp.getResult());
                            }
                            getView().onDataRefresh(mFindOrLostList);
                        } else {
                            // Later pages go to onLoadMore as the raw result, which may be null
                            // when the response has no result.
                            getView().onLoadMore(findOrLostSearchResp.getResult());
                        }
                        if (isFirst) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * 删除我的走失/拾得信息
     */
    public void deleteFindOrLostInfo(String id, int position) {
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(id);
        mBizDataSource.deleteFindOrLostInfoById(adoptionDeleteReq)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        // Unlike the adoption delete, this handler does not change
                        // mFindOrLostList; the position is only forwarded to the view.
                        getView().onDeleteFindOrLost(position);
                    }
                });
    }
}
