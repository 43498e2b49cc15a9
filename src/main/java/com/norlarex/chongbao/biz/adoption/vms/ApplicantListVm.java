/*
 * Pages through the applicant list for one trends id. Results are split into a refresh stream and
 * a load-more stream, and the raw-response live data is handed to the observer. loadData(true)
 * resets the page to 0. The shared observer then picks a stream by the page number current when
 * the response arrives, and moves the page forward only when results come back. All loads share
 * one request object, so its page and trends id persist between calls.
 */
package com.norlarex.chongbao.biz.adoption.vms;

import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.norlarex.chongbao.biz.adoption.reqs.ApplicantListReq;
import com.norlarex.chongbao.biz.adoption.resps.ApplicantListResp;
import com.norlarex.chongbao.biz.data.api.ApplyAdoptionService;
import com.norlarex.chongbao.tec.networks.NetworkHelper;
import com.norlarex.chongbao.tec.networks.bases.NetLiveData;
import com.norlarex.chongbao.tec.networks.bases.NetObserver;
import com.norlarex.chongbao.tec.networks.utils.NetUtils;

import java.util.List;

/**
 * Description: 申请人列表 vm
 */
public class ApplicantListVm extends ViewModel {

    private ApplyAdoptionService mService = NetworkHelper.getInstance().getDefaultApi(ApplyAdoptionService.class);
    private NetObserver<ApplicantListResp> mObserver;
    private NetLiveData<List<ApplicantListResp.ResultsBean>> mRefreshListData;
    private NetLiveData<List<ApplicantListResp.ResultsBean>> mAddMoreListData;
    private NetLiveData<ApplicantListResp> mOriginal;
    /**
     * This single request is reused for every load, and its page counter holds the paging state.
     */
    private ApplicantListReq mReq = new ApplicantListReq();

    public NetLiveData<List<ApplicantListResp.ResultsBean>> getRefreshListData() {
        if (mRefreshListData == null) {
            mRefreshListData = new NetLiveData<>();
        }
        return mRefreshListData;
    }

    public void setTrendsId(String trendsId) {
        // A null or empty id is ignored, which leaves any id set earlier in place.
        if (TextUtils.isEmpty(trendsId))
            return;
        mReq.setTrendsId(trendsId);
    }

    /**
     * 加载更多数据
     */
    public NetLiveData<List<ApplicantListResp.ResultsBean>> getAddMoreListData() {
        if (mAddMoreListData == null) {
            mAddMoreListData = new NetLiveData<>();
        }
        return mAddMoreListData;
    }

    /**
     * 原始数据
     */
    public NetLiveData<ApplicantListResp> getOriginal() {
        if (mOriginal == null) {
            mOriginal = new NetLiveData<>();
        }
        return mOriginal;
    }

    /**
     * 加载数据
     *
     * @param refresh true刷新
     */
    public void loadData(boolean refresh) {
        checkObserver();
        if (refresh)
            mReq.setCurrPage(0);
        mService.getAdopterList(mReq)
                .compose(NetUtils.applySchedulers())
                .subscribe(mObserver);
    }

    private void checkObserver() {
        if (mObserver != null)
            return;
        mObserver = new NetObserver<ApplicantListResp>(getOriginal()) {
            @Override
            public void onSuccess(ApplicantListResp response) {
                List<ApplicantListResp.ResultsBean> resultsBeans = response.getResults();
                // Page 0 means a refresh. For example, a refresh that returns 10 items moves the
                // page to 1, so the next loadData(false) posts to the load-more data.
                if (mReq.getCurrPage() > 0) {
                    //加载更多
                    mAddMoreListData.postValue(resultsBeans);
                } else {
                    //刷新
                    mRefreshListData.postValue(resultsBeans);
                }
                // Null or empty results leave the page unchanged, so another load-more asks for
                // the same page again.
                if (resultsBeans != null && !resultsBeans.isEmpty()) {
                    mReq.setCurrPage(mReq.getCurrPage() + 1);
                }
            }
        };
    }
}
