/*
 * Status-bar base activity. After the binding base inflates the layout, it builds an ImmersionImpl
 * for itself and its window, then sizes the placeholder view and colors the bar through that
 * helper.
 */
package com.lordavo.baseui.activity.immersions;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lordavo.baseui.activity.BaseBindingActivity;

/**
 * @Description: 状态栏沉浸式基类
 */
public abstract class BaseImmersionActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements IImmersion {

    protected IImmersion mProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, which has already run initView, so forwarding calls made
        // from initView would meet a null mProxy.
        mProxy = new ImmersionImpl(this, getWindow());
        resetStatusHolderHeight();
        // 设置状态栏背景色
        setStatusBarColor(getStatusBarColor(this));
    }

    @Override
    public void resetStatusHolderHeight() {
        mProxy.resetStatusHolderHeight();
    }

    @Override
    public int getStatusBarColor(Context context) {
        return mProxy.getStatusBarColor(context);
    }

    @Override
    public void setStatusBarColor(int color) {
        mProxy.setStatusBarColor(color);
    }
}
