/*
 * Fetches map points around a position for the attached LocationView. It builds a HomeMapInfoReq,
 * sends it through mBizDataSource, runs the call on the schedulers supplied by RxUtil, and hands
 * the resulting LocationHomeMapResp to the view's onMapPointList.
 */
package com.norlarex.chongbao.biz.location.presenter;

import com.norlarex.chongbao.biz.home.data.req.HomeMapInfoReq;
import com.norlarex.chongbao.biz.location.LocationView;
import com.norlarex.chongbao.biz.location.data.resp.LocationHomeMapResp;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class LocationPresenter extends BasePresenter<LocationView> {


    public void getHomePageMapInfo(String lat, String lng, int type) {
        HomeMapInfoReq homeMapInfoReq = new HomeMapInfoReq();
        homeMapInfoReq.setLatitude(lat);
        homeMapInfoReq.setLongitude(lng);
        // The search distance is fixed to the string "1" on every call; only the position and type
        // vary.
        homeMapInfoReq.setDistance("1");
        homeMapInfoReq.setType(type);
        mBizDataSource.queryHomePageMapInfo(homeMapInfoReq)
                .compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<LocationHomeMapResp>(getView()) {
                    @Override
                    public void onNext(LocationHomeMapResp mapResp) {
                        LocationPresenter.this.getView().onMapPointList(mapResp);

                    }
                });
    }
}
