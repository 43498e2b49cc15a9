package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

import com.norlarex.chongbao.tec.base.BaseApplication;

/**
 * Reads resources through the application context, for code that holds no Context of its own.
 */
public class ResUtils {

    private static Context context() {
        return BaseApplication.getInstance().getContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return context().getString(resId, formatArgs);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(context(), colorId);
    }

    public static ColorStateList getColorStateList(int colorId) {
        return ContextCompat.getColorStateList(context(), colorId);
    }
}
