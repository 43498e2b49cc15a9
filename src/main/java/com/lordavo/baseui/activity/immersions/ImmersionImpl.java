/*
 * Helper that does the status-bar work for an owner. The owner supplies the placeholder view
 * through getStatusBarHolder. The helper sets the placeholder's height from ImmersionUtils and
 * paints both the window's status bar and the placeholder with one color.
 */
package com.lordavo.baseui.activity.immersions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lordavo.baseui.utils.ImmersionUtils;

/**
 * @Description: 状态栏沉浸式，工具类
 */
public class ImmersionImpl implements IImmersion {

    private IImmersion mProxy;
    private Window mWindow;

    public ImmersionImpl(IImmersion proxy, Window window) {
        this.mProxy = proxy;
        this.mWindow = window;
    }

    @Override
    public void resetStatusHolderHeight() {
        View statusHolder = getStatusBarHolder();
        Context context = statusHolder.getContext();
        // The placeholder must already have margin-type layout params, that is, it must sit in a
        // parent, or this cast or the height write fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusHolder.getLayoutParams();
        layoutParams.height = ImmersionUtils.getStatusBarHeight(context);
        statusHolder.setLayoutParams(layoutParams);
    }

    @Override
    public View getStatusBarHolder() {
        return mProxy.getStatusBarHolder();
    }

    @Override
    public void setStatusBarColor(int color) {
        if (mWindow == null) {
            return;
        }
        ImmersionUtils.setStatusBarColor(mWindow, color);

        // 设置预留栏颜色
        getStatusBarHolder().setBackgroundColor(color);
    }

    @Override
    public int getStatusBarColor(Context context) {
        return 0;
    }
}
