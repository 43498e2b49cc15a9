/*
 * Bridges the bound toolbar layout and an IToolbar host. initToolbar creates a fresh
 * ToolbarOption, lets the host fill it, pushes it into the binding as its option, and installs one
 * click listener that routes by which view was clicked. Every IToolbar method here only forwards
 * to the wrapped host.
 */
package com.lordavo.baseui.toolbar;

import android.view.View;

import com.lordavo.baseui.databinding.BaseuiToolbarBinding;

public class ToolbarProxy implements IToolbar{
    private BaseuiToolbarBinding mBinding;
    private IToolbar mToolbar;

    public ToolbarProxy(BaseuiToolbarBinding binding, IToolbar toolbar ) {
        mBinding = binding;
        mToolbar = toolbar;
    }

    public void initToolbar() {
        ToolbarOption option = new ToolbarOption();
        // The option is filled by the host before it is handed to the binding.
        this.initToolBarOption(option);
        mBinding.setTbo(option);
        mBinding.setOnTitleClick(v -> {
            // A click on any view other than the three toolbar sections calls nothing.
            if (v.equals(mBinding.baseTlbLeft)) 
                this.onToolBarLeftClick(v);
            else if (v.equals(mBinding.baseTlbMiddle))
                this.onToolBarMiddleClick(v);
            else if (v.equals(mBinding.baseTlbRight))
                this.onToolBarRightClick(v);
        });
    }

    @Override
    public void initToolBarOption(ToolbarOption option) {
        mToolbar.initToolBarOption(option);
    }

    @Override
    public void onToolBarLeftClick(View view) {
        mToolbar.onToolBarLeftClick(view);
    }

    @Override
    public void onToolBarMiddleClick(View view) {
        mToolbar.onToolBarMiddleClick(view);
    }

    @Override
    public void onToolBarRightClick(View view) {
        mToolbar.onToolBarRightClick(view);
    }
}
