/*
 * Presenter base that holds its view and context through weak references, set by attachModelView
 * and cleared by onDettach, and fetches the shared data source at attach time.
 */
package com.norlarex.chongbao.tec.base;

import android.content.Context;

import com.norlarex.chongbao.biz.data.BizDataRepository;
import com.norlarex.chongbao.biz.data.BizDataSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {


    private WeakReference<V> mViewRef;//view接口类型弱引用
    private Reference<Context> mContextRef;
    protected BizDataSource mBizDataSource;

    public void attachModelView(V v,Context context) {
        mViewRef = new WeakReference<>(v);
        mContextRef = new WeakReference<>(context);
        initDatSource(context);
    }

    private void initDatSource(Context context) {
        mBizDataSource = BizDataRepository.getInstance(context);
    }
    public V getView() {

        // Returns null when never attached, after detaching, or once the view has been collected,
        // so callers check before use.
        if (isAttach()) {
            return mViewRef.get();
        }

        return null;
    }

    public boolean isAttach() {
        return mViewRef != null && mViewRef.get() != null;
    }

    protected Context getContext() {
        // Only valid between attachModelView and onDettach; outside that span mContextRef is null.
        return mContextRef.get();
    }

    /**
     * 断开view引用
     */
    public void onDettach()
    {
        if (mViewRef != null)
        {
            mViewRef.clear();
            mViewRef = null;
        }
        if (mContextRef != null)
        {
            mContextRef.clear();
            mContextRef = null;
        }

    }
}
