/*
 * Loads one applicant's info for a request that was set beforehand, and publishes the result
 * through a live data that is created lazily. setReq must run before requestApplicantInfo, which
 * otherwise does nothing. Each call sends one service request on the NetUtils schedulers and feeds
 * it to a single observer that is built on first use and then reused.
 */
package com.norlarex.chongbao.biz.adoption.vms;

import android.arch.lifecycle.ViewModel;

import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.adoption.reqs.ApplicantInfoReq;
import com.norlarex.chongbao.biz.data.api.ApplyAdoptionService;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.NetLiveData;
import com.norlarex.chongbao.tec.networks.bases.NetObserver;
import com.norlarex.chongbao.tec.networks.utils.NetUtils;

/**
 * Description: 申请人信息 vm
 */
public class ApplicantInfoVm extends ViewModel {
    /**
     * The service comes from the shared NetworkHelper when the view model is constructed.
     */
    private ApplyAdoptionService mService = NetworkHelper.getInstance().getDefaultApi(ApplyAdoptionService.class);
    private NetObserver<ApplicantInfoBean> mObserver;
    private NetLiveData<ApplicantInfoBean> mInfoData;
    private ApplicantInfoReq mReq;

    public NetLiveData<ApplicantInfoBean> getInfoData() {
        if (mInfoData == null) {
            mInfoData = new NetLiveData<>();
        }
        return mInfoData;
    }

    public void setReq(ApplicantInfoReq req) {
        mReq = req;
    }

    /**
     * 请求申请人信息
     */
    public void requestApplicantInfo() {
        // Without a request there is nothing to send, so the call returns quietly.
        if (mReq == null)
            return;
        checkObserver();
        mService.getApplicantInfo(mReq)
                .compose(NetUtils.applySchedulers())
                .subscribe(mObserver);
    }

    private void checkObserver() {
        if (mObserver != null)
            return;
        // Calling getInfoData() here makes sure mInfoData exists before onSuccess posts to it.
        mObserver = new NetObserver<ApplicantInfoBean>(getInfoData()) {
            @Override
            public void onSuccess(ApplicantInfoBean bean) {
                mInfoData.postValue(bean);
            }
        };
    }
}
