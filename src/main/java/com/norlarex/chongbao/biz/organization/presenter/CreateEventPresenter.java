/*
 * Copies the event form values into one creation request and submits it, telling the view when it
 * succeeds. A flag blocks any further call while a request is pending. The flag is cleared only
 * when the request fails, so only a failure lets the form be sent again.
 */
package com.norlarex.chongbao.biz.organization.presenter;

import com.norlarex.chongbao.biz.organization.data.req.CreateActivityReq;
import com.norlarex.chongbao.biz.organization.view.ICreateEventView;
import com.norlarex.chongbao.tec.base.BasePresenter;
import com.norlarex.chongbao.tec.rx.HttpResultObserver;
import com.norlarex.chongbao.tec.rx.RxUtil;

public class CreateEventPresenter extends BasePresenter<ICreateEventView> {

    /**
     * Set before the request is built and reset only in onError. After a successful creation it
     * stays true, and later calls return at once.
     */
    private boolean isPublish = false;

    public void createActivity(String orgId, String actName, Long startTime, Long endTime, String address, int actJoinType, int actIssueType, String actDescription,
                               String imgUrl, double longitude, double latitude, String city, String cityCode, int actLabel) {
        // A second call while isPublish is true returns without building or sending a request.
        if (isPublish) {
            return;
        }
        isPublish = true;
        CreateActivityReq req = new CreateActivityReq();
        req.setOrgId(orgId);
        req.setActName(actName);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setAddress(address);
        req.setActJoinType(actJoinType);
        req.setActIssueType(actIssueType);
        req.setActDescription(actDescription);
        req.setImgUrl(imgUrl);
        req.setLongitude(longitude);
        req.setAtitude(latitude);
        req.setCity(city);
        req.setCityCode(cityCode);
        req.setActLabel(actLabel);
        // The view is also handed to RxUtil.applyDispose here, after the scheduler composition.
        mBizDataSource.activityCreate(req)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyDispose(getView()))
                .subscribe(new HttpResultObserver<Object>(getView()) {
                    @Override
                    public void onNext(Object result) {
                        if (isAttach()) {
                            getView().publishActivitySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base observer handles the error before
                        // a new submission becomes possible.
                        super.onError(e);
                        isPublish = false;
                    }
                });
    }
}
