/*
 * Toggles view visibility between VISIBLE and GONE, or between VISIBLE and INVISIBLE, for one view
 * or across varargs. Visibility is written only when it actually changes.
 */
package com.norlarex.chongbao.tec.utils;

import android.view.View;

/**
 * Description:
 * 设置View的显示隐藏
 */
public class ViewHelper {
    /**
     * Tolerates null and returns the same view for chaining. When gone is false, an INVISIBLE view
     * is made VISIBLE as well.
     */
    public static <V extends View> V setGone(V view, boolean gone) {
        if (view != null) {
            if (gone) {
                if (View.GONE != view.getVisibility()) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    public static void setViewsGone(boolean gone, View... views) {
        for (View v : views) {
            setGone(v, gone);
        }
    }

    /**
     * 显示隐藏组件内容
     * @param isHide
     * @param views
     */
    public static void setViewsInVisible(boolean isHide, View... views) {
        for (View v : views) {
            setInVisible(v, isHide);
        }
    }

    /**
     * 显示隐藏组件内容
     * @param view
     * @param isHide
     */
    public static void setInVisible(View view, boolean isHide) {
        // Only swaps VISIBLE and INVISIBLE, so a GONE view stays GONE in both directions. The view
        // must be non-null.
        if (isHide) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            if (View.INVISIBLE == view.getVisibility()) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
