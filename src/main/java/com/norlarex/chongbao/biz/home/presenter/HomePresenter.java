/*
 * Feeds the home welfare screen. It loads the banner message, pages through the pet-love list, and
 * sends like requests for post and activity items, passing each outcome to IHomeWelfareView.
 * Paging state lives in pageNo: each refresh resets it, each load-more advances it, and a failed
 * load-more rolls it back so the next attempt asks for the same page. Errors on the banner, list
 * and activity-like calls also reach the view's showError as the throwable's string form,
 * alongside the base observer's own handling.
 */
package com.norlarex.chongbao.biz.home.presenter;

import com.norlarex.chongbao.biz.home.data.req.MyHomeBannerMessageReq;
import com.norlarex.chongbao.biz.home.data.req.MyPetLoveReq;
import com.norlarex.chongbao.biz.home.data.req.PetTrendsIdReq;
import com.norlarex.chongbao.biz.home.data.resp.MyHomeBannerMessageResp;
import com.norlarex.chongbao.biz.home.data.resp.MyPetLoveResp;
import com.norlarex.chongbao.biz.home.view.IHomeWelfareView;
import com.norlarex.chongbao.biz.organization.data.req.ActivityQueryReq;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class HomePresenter extends BasePresenter<IHomeWelfareView> {

    /**
     * Last requested page of the pet-love list, starting at 1; only getPetLoveList changes it.
     */
    private int pageNo = 1;

    public void getHomeBannerMessage() {
        mBizDataSource.getHomeBannerMessage(new MyHomeBannerMessageReq())
                .compose(RxUtil.<MyHomeBannerMessageResp>applySchedulers())
                .subscribe(new HttpResultObserver<MyHomeBannerMessageResp>(getView()) {
                    @Override
                    public void onNext(MyHomeBannerMessageResp home) {
                        getView().getHomeBannerMessage(home);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError(e.toString());
                    }
                });
    }

    public void getPetLoveList(String lat, String lng, int type, boolean isRefresh) {
        MyPetLoveReq req = new MyPetLoveReq();
        // A refresh resets to page 1; otherwise the counter advances before sending. For example,
        // after pages 1 and 2 have loaded, a load-more requests page 3.
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        req.setCurrPage(pageNo);
        // Page size is fixed at 10 items per request.
        req.setPageSize(10);
        req.setType(type);
        req.setUserLat(lat);
        req.setUserLng(lng);
        mBizDataSource.getPetLoveList(req)
                .compose(RxUtil.<MyPetLoveResp>applySchedulers())
                .subscribe(new HttpResultObserver<MyPetLoveResp>(getView()) {
                    @Override
                    public void onNext(MyPetLoveResp resp) {
                        getView().getPetLoveList(resp, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This undoes the increment of a failed load-more, so pageNo again names
                        // the last page that loaded. A failed refresh leaves it at 1.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        super.onError(e);
                        getView().showError(e.toString());
                    }
                });
    }

    public void giveThumbsUp(String petTrendsId, boolean isSelected) {
        PetTrendsIdReq req = new PetTrendsIdReq();
        req.setPetTrendsId(petTrendsId);
        mBizDataSource.giveThumbsUp(req)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The view receives the inverted selection: an item that was selected is
                        // reported as false, and an unselected one as true. The id is passed back
                        // with it.
                        if (isSelected) {
                            getView().onGiveThumbsUp(false, petTrendsId);
                        } else {
                            getView().onGiveThumbsUp(true, petTrendsId);
                        }
                    }
                });
    }

    //活动的点赞和取消点赞
    public void giveActivityThumbsUp(String actId, boolean isSelected) {
        ActivityQueryReq req = new ActivityQueryReq();
        req.setActId(actId);
        mBizDataSource.giveActivityThumbsUp(req)
                .compose(RxUtil.<Object>applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The view is touched only while the presenter is still attached, because
                        // the reply can arrive after detachment. The inversion matches
                        // giveThumbsUp.
                        if (HomePresenter.this.isAttach()) {
                            if (isSelected) {
                                getView().onGiveThumbsUp(false, actId);
                            } else {
                                getView().onGiveThumbsUp(true, actId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other handlers here, showError runs before the base
                        // observer's onError.
                        getView().showError(e.toString());
                        super.onError(e);
                    }
                });
    }
}
