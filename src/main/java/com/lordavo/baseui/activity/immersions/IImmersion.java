/*
 * Contract for status-bar handling: a placeholder view that is sized to the status bar and colored
 * along with it, plus reading and setting that color.
 */
package com.lordavo.baseui.activity.immersions;

import android.content.Context;
import android.view.View;

public interface IImmersion {
    /**
     * 重新设置StatusHolder高度，用于保持跟状态栏一致高
     */
    void resetStatusHolderHeight();

    /**
     * 获取状态栏颜色，值
     * @return
     */
    int getStatusBarColor(Context context);

    /**
     * 设置状态栏颜色，值
     * @param color
     */
    void setStatusBarColor(int color);

    /**
     * 获取状态栏占位View
     * @return
     */
    View getStatusBarHolder();
}
