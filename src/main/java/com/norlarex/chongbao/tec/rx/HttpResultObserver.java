/*
 * Base RxJava observer tied to a BaseView: each subscription's Disposable is handed to the view,
 * and error or completion hides the loading indicator, with errors also logged and shown by their
 * message. Subclasses supply onNext.
 */
package com.norlarex.chongbao.tec.rx;

import com.norlarex.chongbao.tec.base.BaseView;
import com.norlarex.chongbao.tec.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpResultObserver<T> implements Observer<T> {

    private BaseView mView;

    public HttpResultObserver(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mView.addRxDestroy(d);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        mView.dismissLoading();
        mView.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
        mView.dismissLoading();
    }

}
