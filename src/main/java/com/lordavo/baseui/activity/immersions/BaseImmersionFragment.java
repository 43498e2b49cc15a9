/*
 * Fragment counterpart of the status-bar base. Each onStart, when attached to an activity, it
 * builds an ImmersionImpl over the activity's window, sizes the placeholder view and applies the
 * color returned by getStatusBarColor.
 */
package com.lordavo.baseui.activity.immersions;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;

import com.lordavo.baseui.fragment.BaseBindingFragment;

public abstract class BaseImmersionFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements IImmersion {

    protected IImmersion mImmersionProxy;

    @Override
    public void onStart() {
        super.onStart();
        Activity holderActivity = getActivity();
        if (holderActivity != null) {
            // Rebuilt on every onStart. Until the first start with an activity, mImmersionProxy is
            // null and the forwarding methods below cannot be used.
            mImmersionProxy = new ImmersionImpl(this, holderActivity.getWindow());
            resetStatusHolderHeight();
            // 设置状态栏背景色
            setStatusBarColor(getStatusBarColor(holderActivity));
        }
    }

    @Override
    public void resetStatusHolderHeight() {
        mImmersionProxy.resetStatusHolderHeight();
    }

    @Override
    public void setStatusBarColor(int color) {
        mImmersionProxy.setStatusBarColor(color);
    }

    @Override
    public int getStatusBarColor(Context context) {
        return 0;
    }
}
