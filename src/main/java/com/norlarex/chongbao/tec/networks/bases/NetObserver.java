/*
 * Connects a request to one NetLiveData, mirroring its subscription, load state and error message
 * there before handing successful data to onSuccess.
 */
package com.norlarex.chongbao.tec.networks.bases;

import io.reactivex.disposables.Disposable;

public abstract class NetObserver<T> extends BaseObserver<T> {

    private NetLiveData<T> mLiveData;
    public NetObserver(NetLiveData<T> liveData) {
        mLiveData = liveData;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Earlier subscriptions are disposed first, so a new request on the same LiveData cancels
        // any still running.
        mLiveData.cancelDisposables();
        mLiveData.addDisposable(d);

        mLiveData.setLoadStateToRefresh();
    }

    @Override
    public void onComplete() {
        mLiveData.removeDisposables();
    }



    @Override
    protected void handleError(int code, String message, boolean showToast) {
        // The toast appears only when nothing observes the error LiveData; otherwise the posted
        // message alone reports the error.
        super.handleError(code,message,!mLiveData.getErrorData().hasObservers());

        mLiveData.getErrorData().postValue(message);
        mLiveData.setLoadToFailed();
    }

    @Override
    protected void onBaseSuccess(T data) {
        mLiveData.setLoadToSuccess();
        onSuccess(data);
    }

    /**
     * 数据返回成功，接口回调返回结果
     */
    public abstract void onSuccess(T data);
}
