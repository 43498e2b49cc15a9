/*
 * Loads paged adoption listings for a given type and keeps the first page in a public list that
 * callers can read. Page 1 responses replace that cache and refresh the view, while later pages go
 * straight to onLoadMore. A separate call deletes one listing by id and reports the row position
 * back to the view.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.biz.home.data.req.AdoptPetsInfoReq;
import com.norlarex.chongbao.biz.home.data.req.AdoptionDeleteReq;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionItemResp;
import com.norlarex.chongbao.biz.home.data.resp.PetAdoptionSonItemResp;
import com.norlarex.chongbao.biz.home.view.IPetadoptionView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.data.UserDataUtils;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class PetadoptionPresenter extends BasePresenter<IPetadoptionView> {

    /**
     * Holds only the most recent first page. Later pages are handed to onLoadMore and are never
     * appended here.
     */
    public List<PetAdoptionSonItemResp> mPetList = new ArrayList<>();


    /**
     * page and isInit are final so the observer can read them after the response arrives. The page
     * size is fixed at 10, and all numeric fields are sent as strings.
     */
    public void queryAdoptInfoList(final int page, int type, final boolean isInit) {
        if (isInit) {
            getView().showLoading(R.string.loading_str);
        }
        AdoptPetsInfoReq req = new AdoptPetsInfoReq();
        req.setCurrPage(page + "");
        req.setPageSize("10");
        // Latitude and longitude are set only when a context exists. Without one, the request goes
        // out with no coordinates.
        if (getContext() != null) {
            req.setLatitude("" + UserDataUtils.getLat(getContext()));
            req.setLongitude("" + UserDataUtils.getLng(getContext()));
        }
        req.setType("" + type);
        mBizDataSource.queryAdoptInfo(req)
                .compose(RxUtil.<PetAdoptionItemResp>applySchedulers())
                .subscribe(new HttpResultObserver<PetAdoptionItemResp>(getView()) {
                    @Override
                    public void onNext(PetAdoptionItemResp data) {
                        // With page 1 the cache is cleared, refilled and passed to onDataRefresh.
                        // With page 2 or later, only the newly fetched list is passed to
                        // onLoadMore and mPetList stays as it was.
                        if (page == 1) {
                            mPetList.clear();
                            mPetList.addAll(data.getList());
                            getView().onDataRefresh(mPetList);
                        } else {
                            getView().onLoadMore(data.getList());
                        }
                        // dismissLoading is called only here, after a successful response, and
                        // only when this load showed the spinner.
                        if (isInit) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * position is not sent to the server; it is only echoed to onDeleteAdoption once the delete
     * succeeds.
     */
    public void deleteAdoptionInfo(String id, final int position) {
        AdoptionDeleteReq adoptionDeleteReq = new AdoptionDeleteReq();
        adoptionDeleteReq.setsId(id);
        mBizDataSource.deleteAdopInfoById(adoptionDeleteReq).
                compose(RxUtil.<String>applySchedulers())
                .subscribe(new HttpResultObserver<String>(getView()) {
                    @Override
                    public void onNext(String deleteAdoptionResp) {
                        getView().onDeleteAdoption(position);
                    }
                });
    }

}
