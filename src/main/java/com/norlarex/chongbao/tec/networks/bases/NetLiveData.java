/*
 * A LiveData that also tracks the RxJava subscriptions feeding it and exposes a load-state channel
 * and an error-message channel. NetObserver drives it: subscribing posts EXECUTING, success posts
 * SUCCESS, and errors post ERROR plus the message. When the last active observer leaves, every
 * subscription registered for it is disposed.
 */
package com.norlarex.chongbao.tec.networks.bases;

import android.arch.lifecycle.MutableLiveData;

import com.norlarex.chongbao.tec.networks.utils.DisposableManager;

import io.reactivex.disposables.Disposable;

/**
 * LiveData 的基类
 * 便于管理rxjava绑定
 */
public class NetLiveData<T> extends MutableLiveData<T> {
    private Disposable mDisposable;
    public static final int LOAD_STATE_EXECUTING = 0;
    public static final int LOAD_STATE_SUCCESS = 1;
    public static final int LOAD_STATE_ERROR = 2;
    private MutableLiveData<Integer> mLoadingStateData;

    public MutableLiveData<Integer> getLoadingStateData() {
        if (mLoadingStateData == null) {
            // Created on first access; values are posted, so the state setters can be called from
            // any thread.
            mLoadingStateData = new NetLiveData<>();
        }
        return mLoadingStateData;
    }

    void setLoadStateToRefresh() {
        getLoadingStateData().postValue(LOAD_STATE_EXECUTING);
    }

    void setLoadToSuccess() {
        getLoadingStateData().postValue(LOAD_STATE_SUCCESS);
    }

    void setLoadToFailed() {
        getLoadingStateData().postValue(LOAD_STATE_ERROR);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // This stops in-flight requests once no observer is active.
        DisposableManager.cancelDisposable(this);
    }

    public void addDisposable(Disposable disposable){
        // Only the newest subscription is remembered here, while DisposableManager keeps every one
        // added.
        mDisposable = disposable;
        DisposableManager.addDisposable(this,disposable);
    }

    public void cancelDisposables(){
        DisposableManager.cancelDisposable(this);
    }

    void removeDisposables(){
        // Disposes and unregisters only the subscription most recently passed to addDisposable.
        DisposableManager.removeDisposable(this,mDisposable);
    }

    /**
     * 绑定此类LiveData的view监听此变量错误返回
     */
    private MutableLiveData<String> mErrorData;

    public MutableLiveData<String> getErrorData() {
        if (mErrorData == null){
            mErrorData = new MutableLiveData<>();
        }
        return mErrorData;
    }
}
