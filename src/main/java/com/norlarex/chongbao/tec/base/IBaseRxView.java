package com.norlarex.chongbao.tec.base;

import io.reactivex.disposables.Disposable;

/**
 * Ties RxJava subscriptions to the view's lifecycle. Each subscription is disposed on stop or on
 * destroy, depending on which method added it.
 */
public interface IBaseRxView {
    /**
     * 添加在view销毁时断开的订阅关系引用
     * @param disposable RxJava事件的订阅关系
     * @return 是否添加成功 true：成功
     */
    boolean addRxDestroy(Disposable disposable);

    /**
     * 添加在view停止时断开的订阅关系引用
     * @param disposable RxJava事件的订阅关系
     * @return 是否添加成功 true：成功
     */
    boolean addRxStop(Disposable disposable);

    /**
     * 移除订阅关系
     * @param disposable RxJava事件的订阅关系
     */
    void remove(Disposable disposable);

}
