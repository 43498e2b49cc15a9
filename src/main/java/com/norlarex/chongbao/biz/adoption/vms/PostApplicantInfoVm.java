/*
 * Submits an applicant info bean to the adoption service and reports success through a Void live
 * data. Each postInfo call sends one request; the observer is built on the first call and reused
 * by later ones.
 */
package com.norlarex.chongbao.biz.adoption.vms;

import android.arch.lifecycle.ViewModel;

import com.norlarex.chongbao.biz.adoption.beans.ApplicantInfoBean;
import com.norlarex.chongbao.biz.data.api.ApplyAdoptionService;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.NetLiveData;
import com.norlarex.chongbao.tec.networks.bases.NetObserver;
import com.norlarex.chongbao.tec.networks.utils.NetUtils;

/**
 * Description:提交 申请人信息到服务器
 */
public class PostApplicantInfoVm extends ViewModel {
    private ApplyAdoptionService mService = NetworkHelper.getInstance().getDefaultApi(ApplyAdoptionService.class);
    private NetObserver<Void> mObserver;
    private NetLiveData<Void> mPostStatusData;

    public NetLiveData<Void> getPostStatusData() {
        if (mPostStatusData == null) {
            mPostStatusData = new NetLiveData<>();
        }
        return mPostStatusData;
    }

    /**
     * 传递申请人信息
     */
    public void postInfo(ApplicantInfoBean info) {
        if (mObserver == null) {
            // Creating the observer through getPostStatusData() makes sure the live data exists
            // before onSuccess posts to it.
            mObserver = new NetObserver<Void>(getPostStatusData()) {
                @Override
                public void onSuccess(Void response) {
                    mPostStatusData.postValue(response);
                }
            };
        }
        // The result is delivered on the schedulers that NetUtils.applySchedulers sets up.
        mService.applyAdoption(info)
                .compose(NetUtils.applySchedulers())
                .subscribe(mObserver);
    }
}
