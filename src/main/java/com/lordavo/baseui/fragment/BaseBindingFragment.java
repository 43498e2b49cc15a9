/*
 * Base fragment that inflates a layout chosen by the subclass and binds it with data binding.
 * initView runs after mBinding is assigned, so subclasses can use the binding there.
 */
package com.lordavo.baseui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    protected T mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container, because the fragment manager adds the
        // returned root itself.
        mBinding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false));
        initView();
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
