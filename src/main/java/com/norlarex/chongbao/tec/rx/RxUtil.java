package com.norlarex.chongbao.tec.rx;

import com.norlarex.chongbao.tec.base.IBaseRxView;

import io.reactivex.ObservableTransformer;

/**
 * Transformers that every stream of the app is composed with.
 */
public class RxUtil {

    /**
     * Work runs on the I/O scheduler and results arrive on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(SchedulerProvider.ioThread())
                .observeOn(SchedulerProvider.uiThread());
    }

    /**
     * Hands the subscription to the view, which disposes of it when it is destroyed. A view
     * already gone (a detached presenter's null) takes nothing.
     */
    public static <T> ObservableTransformer<T, T> applyDispose(IBaseRxView view) {
        return upstream -> upstream.doOnSubscribe(disposable -> {
            if (view != null) {
                view.addRxDestroy(disposable);
            }
        });
    }
}
