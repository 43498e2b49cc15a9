/*
 * Sends an adoption confirmation for the applicant request given through setReq, and reports
 * completion through a Void live data. If no request has been set, confirmAdoption does nothing.
 * Otherwise it builds the observer once, reuses it, and subscribes it to the service call on the
 * NetUtils schedulers.
 */
package com.norlarex.chongbao.biz.adoption.vms;

import android.arch.lifecycle.ViewModel;

import com.norlarex.chongbao.biz.adoption.reqs.ApplicantInfoReq;
import com.norlarex.chongbao.biz.data.api.ApplyAdoptionService;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.NetLiveData;
import com.norlarex.chongbao.tec.networks.bases.NetObserver;
import com.norlarex.chongbao.tec.networks.utils.NetUtils;

/**
 * Description:确认领养 页面vm
 */
public class ConfirmAdoptionVm extends ViewModel {
    private ApplyAdoptionService mService = NetworkHelper.getInstance().getDefaultApi(ApplyAdoptionService.class);
    private NetObserver<Void> mObserver;
    private NetLiveData<Void> mPostStatusData;
    private ApplicantInfoReq mReq;

    public NetLiveData<Void> getPostStatusData() {
        if (mPostStatusData == null) {
            mPostStatusData = new NetLiveData<>();
        }
        return mPostStatusData;
    }

    public void setReq(ApplicantInfoReq req) {
        mReq = req;
    }

    /**
     * 确认领养
     */
    public void confirmAdoption() {
        // If no request has been set yet, nothing is sent.
        if (mReq == null)
            return;
        if (mObserver == null) {
            // Going through getPostStatusData() ensures the field that onSuccess posts to is not
            // null.
            mObserver = new NetObserver<Void>(getPostStatusData()) {
                @Override
                public void onSuccess(Void bean) {
                    // A Void value can only be null, so this post marks success rather than
                    // carrying data.
                    mPostStatusData.postValue(bean);
                }
            };
        }
        mService.confirmAdoption(mReq)
                .compose(NetUtils.applySchedulers())
                .subscribe(mObserver);
    }
}
