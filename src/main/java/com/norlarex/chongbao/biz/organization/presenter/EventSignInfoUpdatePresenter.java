/*
 * Sends the edited sign-in settings of one activity in a single request and notifies the view when
 * it succeeds. The settings are the sign-in place, address detail, coordinates and time window.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.ActivitySetSignReq;
import com.norlarex.chongbao.biz.organization.view.IEventSignInfoUpdateView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;
import com.norlarex.chongbao.tec.utils.LogUtils;

public class EventSignInfoUpdatePresenter extends BasePresenter<IEventSignInfoUpdateView> {

    //修改活动签到信息
    public void updateSignInfo(String actId, String signAddress, String addressDetail, double signAtitude, double signLongitude, long signStartTime, long signEndTime) {
        // Every value is copied into the request as given, with no validation here. The order of
        // signStartTime and signEndTime, their time unit and the coordinate ranges are left to the
        // caller and the server.
        ActivitySetSignReq req = new ActivitySetSignReq();
        req.setActId(actId);
        req.setSignAddress(signAddress);
        req.setAddressDetail(addressDetail);
        req.setSignAtitude(signAtitude);
        req.setSignLongitude(signLongitude);
        req.setSignStartTime(signStartTime);
        req.setSignEndTime(signEndTime);

        mBizDataSource.activitySetSign(req).compose(RxUtil.applySchedulers())
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        LogUtils.e("updateSignInfo");
                        // The view callback runs only when isAttach() is true; the response object
                        // is not used.
                        if (isAttach()) getView().updateSigninfoSuccess();
                    }
                });
    }
}
