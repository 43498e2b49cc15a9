/*
 * Provides a one-second click debounce plus small helpers that inflate layouts without a parent,
 * stack an action bar above a content layout, and build a text label with a left margin. The
 * debounce time lives in a single static field, so every caller in the process shares one window.
 */
package com.norlarex.chongbao.tec.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View工厂类
 */
public class ViewUtils {
    /**
     * Time of the last click that isFastDoubleClick accepted; it starts at 0.
     */
    private static long lastClickTime = 0;
    /**
     * 是否快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks do not update lastClickTime, so the window runs from the last accepted
        // click: clicks at 0, 500 and 1200 ms give false, true, false. A zero or negative gap, as
        // after a clock change, counts as not fast.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static View createActionBar(Activity context, int actionBarRes, int layoutRes) {
        LinearLayout v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        // Clickable, so touches on the container are consumed instead of passing to views beneath
        // it.
        v.setClickable(true);
        View actionBar = context.getLayoutInflater().inflate(actionBarRes, null);
        v.addView(actionBar);
        // The content fills the height left below the action bar. The bar gets LinearLayout's
        // default wrap-content height, because inflating with a null root drops its own layout
        // params.
        v.addView(context.getLayoutInflater().inflate(layoutRes, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return v;
    }

    public static View createView(Context context, int layoutRes) {
        // With a null root, the layout's own size attributes take effect only once it is added to
        // a parent.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static View addFlowLabel(String name, Context context, int layoutResId, int id, int backGroundRes) {
        View view = ViewUtils.createView(context, layoutResId);
        TextView mTvLabel = view.findViewById(id);
        // Margins are in pixels: 5 px on the left and 0 on the other sides. The label with this id
        // must exist in the inflated layout.
        margin(mTvLabel, 5, 0, 0, 0);
        mTvLabel.setText(name);
        mTvLabel.setBackgroundResource(backGroundRes);
        return view;
    }

    public static void margin(View view, int left, int top, int right, int bottom) {
        // Does nothing if the view's layout params cannot hold margins, as when it has none at
        // all. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
