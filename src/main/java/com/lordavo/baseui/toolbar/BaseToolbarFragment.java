/*
 * Fragment base that hosts the shared toolbar layout and inflates the subclass's content layout
 * into its ViewStub, typed as binding T. initView first runs a ToolbarProxy, which fills a
 * ToolbarOption through initToolBarOption and installs the click handler, and then inflates and
 * binds the stub. Click callbacks do nothing unless overridden, and a status bar color change is
 * applied both through the parent class and to the toolbar's parent view.
 */
package com.lordavo.baseui.toolbar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;

import com.lordavo.baseui.R;
import com.lordavo.baseui.activity.immersions.BaseImmersionFragment;
import com.lordavo.baseui.databinding.BaseuiToolbarBinding;

public abstract class BaseToolbarFragment<T extends ViewDataBinding> extends BaseImmersionFragment<BaseuiToolbarBinding> implements IToolbar {
    /**
     * Stays null when getStubLayoutId returns 0 or the stub cannot be obtained.
     */
    protected T mProxyBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.baseui_toolbar;
    }

    @Override
    public View getStatusBarHolder() {
        return mBinding.baseTlbHolder;
    }

    @Override
    public int getStatusBarColor(Context context) {
        return ContextCompat.getColor(context, R.color.res_FF9393);
    }

    /**
     * Order matters: initToolBarOption is called inside proxy.initToolbar, before inflateStub has
     * set mProxyBinding.
     */
    @Override
    protected void initView() {
        ToolbarProxy proxy = new ToolbarProxy(mBinding, this);
        proxy.initToolbar();
        inflateStub();
    }

    /**
     *  加载子类 ViewStub
     */
    private void inflateStub() {
        int layoutId = getStubLayoutId();
        if (layoutId == 0)
            return;

        ViewStub stub = mBinding.baseTlbStub.getViewStub();
        if (stub == null)
            return;

        stub.setLayoutResource(layoutId);
        View inflateView = stub.inflate();
        // Binding the inflated view gives subclasses typed access to their own layout.
        mProxyBinding = DataBindingUtil.bind(inflateView);
    }

    /**
     * 获取 ViewStub ID
     *
     * @return Integer 为 0时，不加载子类布局
     */
    public abstract int getStubLayoutId();

    @Override
    public void initToolBarOption(ToolbarOption toolbarOption) {
        // do nothing
    }

    /**
     * toolbar点击事件
     */
    @Override
    public void onToolBarLeftClick(View view) {
        // do nothing
    }

    @Override
    public void onToolBarMiddleClick(View view) {
        // do nothing
    }

    @Override
    public void onToolBarRightClick(View view) {
        // do nothing
    }

    @Override
    public void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        mBinding.baseTlbParent.setBackgroundColor(color);
    }
}
