/*
 * Manages the user's own adoption posts through a paged query and a delete. The query's page 1
 * rebuilds mPetList, and later pages go to the view as separate batches. The delete removes an
 * entry by position from that same list once the server confirms. The view is handed mPetList
 * itself on refresh, so the presenter's removals are visible through that shared reference.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.req.MyAdoptionListReq;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionItemResp;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.view.IMyAdoptionListView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的领养管理
 */
public class MyAdoptionListPresenter extends BasePresenter<IMyAdoptionListView> {

    /**
     * Shared with the view through onDataRefresh. It holds page 1 results only, minus any entries
     * removed by deleteAdoptionInfo.
     */
    public List<PetAdoptionSonItemResp> mPetList = new ArrayList<>();

    /**
     * 查询我的领养列表
     */
    public void queryMyAdoptionList(final int page, int number, final boolean isFirst) {
        // The loading dialog is shown only on the first load and dismissed in onNext under the
        // same flag.
        if (isFirst) {
            getView().showLoading(R.string.loading_str);
        }
        MyAdoptionListReq myAdoptionListReq = new MyAdoptionListReq();
        myAdoptionListReq.setCurrPage("" + page);
        myAdoptionListReq.setPageSize("" + number);
        myAdoptionListReq.setLatitude("" + UserDataUtils.getLat(getContext()));
        myAdoptionListReq.setLongitude("" + UserDataUtils.getLng(getContext()));
        mBizDataSource.queryMyAdoptInfo(myAdoptionListReq)
                .compose(RxUtil.<PetAdoptionItemResp>applySchedulers())
                .subscribe(new HttpResultObserver<PetAdoptionItemResp>(getView()) {
                    @Override
                    public void onNext(PetAdoptionItemResp resp) {
                        // Page 1 replaces the list contents; any other page number passes just its
                        // own items to onLoadMore without touching mPetList.
                        if (page == 1) {
                            mPetList.clear();
                            mPetList.addAll(resp.getList());
                            getView().onDataRefresh(mPetList);
                        } else {
                            getView().onLoadMore(resp.getList());
                        }
                        if (isFirst) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * 删除我的领养
     */
    public void deleteAdoptionInfo(String id, int position) {
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(id);
        mBizDataSource.deleteAdopInfoById(adoptionDeleteReq)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(String s) {
                        // Removal happens only after the server confirms, and position must still
                        // index the same entry in mPetList. The view is then told which index was
                        // removed.
                        mPetList.remove(position);
                        getView().onDeleteAdoption(position);
                    }
                });
    }
}
