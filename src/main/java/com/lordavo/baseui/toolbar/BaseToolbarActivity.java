/*
 * Base activity that uses the shared toolbar layout as its own binding and inflates the subclass's
 * content layout into a ViewStub inside it. In initView, a ToolbarProxy builds a ToolbarOption,
 * lets initToolBarOption fill it and wires one click handler; only after that is the stub inflated
 * and bound to mProxyBinding of type T. Subclasses override initToolBarOption and the left, middle
 * and right click callbacks, which default to no-ops.
 */
package com.lordavo.baseui.toolbar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;

import com.lordavo.baseui.R;
import com.lordavo.baseui.activity.immersions.BaseImmersionActivity;
import com.lordavo.baseui.databinding.BaseuiToolbarBinding;

public abstract class BaseToolbarActivity<T extends ViewDataBinding> extends BaseImmersionActivity<BaseuiToolbarBinding> implements IToolbar {
    /**
     * Binding of the subclass's stub layout; stays null when getStubLayoutId returns 0 or no
     * ViewStub is available.
     */
    protected T mProxyBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.baseui_toolbar;
    }

    /**
     * The toolbar is set up before the stub is inflated, so initToolBarOption runs while
     * mProxyBinding is still null and must not use it.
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

        // Returns early when the binding offers no ViewStub, leaving mProxyBinding null.
        ViewStub stub = mBinding.baseTlbStub.getViewStub();
        if (stub == null)
            return;

        stub.setLayoutResource(layoutId);
        View inflateView = stub.inflate();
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
    public View getStatusBarHolder() {
        return mBinding.baseTlbHolder;
    }

    @Override
    public int getStatusBarColor(Context context) {
        return ContextCompat.getColor(context, R.color.res_FF9393);
    }

    /**
     * Also paints the toolbar's parent view so the toolbar background matches the status bar
     * color.
     */
    @Override
    public void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        mBinding.baseTlbParent.setBackgroundColor(color);
    }
}
