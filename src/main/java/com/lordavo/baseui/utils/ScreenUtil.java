package com.lordavo.baseui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/sp to pixel conversion. The values come from the system display until
 * {@link #init(Context)} reads them from a context (the base activities call it in onCreate).
 */
public class ScreenUtil {
    private static ScreenUtil instance;

    /**
     * Screen width and height in pixels.
     */
    public int screenWidth;
    public int screenHeight;

    private float density;
    private float scaledDensity;

    private ScreenUtil() {
        read(Resources.getSystem().getDisplayMetrics());
    }

    public static synchronized ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    /**
     * Reads the screen size and densities from the context's display metrics.
     */
    public void init(Context context) {
        read(context.getResources().getDisplayMetrics());
    }

    private void read(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * sp to pixels, rounded to the nearest pixel.
     */
    public int sp2px(float sp) {
        return (int) (sp * scaledDensity + 0.5f);
    }
}
