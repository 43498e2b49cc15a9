/*
 * Status and navigation bar helpers for a Window. setStatusBarColor clears translucent status, and
 * on API 21+ colors the status bar and sets the navigation bar to black. It then decides whether
 * the background is dark, either from the color itself or, for a nearly transparent color, by
 * drawing the decor view and sampling pixels, and picks system UI flags for the status bar text.
 * Other helpers read platform bar heights, replace a color's alpha, and detect a navigation bar
 * from a platform resource that a system property can override.
 */
package com.lordavo.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ImmersionUtils {
    /**
     * A color counts as light only when every RGB channel is at least this value; see isDarkColor.
     */
    private static final int MIN_RGB = 208;
    /**
     * Alpha at or below this value (out of 255) makes setStatusBarColor sample the drawn page
     * instead of judging the color.
     */
    private static final int MIN_ALPHA = 26;

    /**
     * 设置Activity的背景色，必须在绑定布局之前调用
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        if(activity == null)
            return;

        setStatusBarColor(activity.getWindow(), statusColor);
    }

    /**
     * 设置Window的背景色，必须在绑定布局之前调用
     *
     * @param window 浏览窗口
     * @param statusColor 状态栏的颜色
     */
    public static void setStatusBarColor(Window window, @ColorInt int statusColor) {
        if (window == null)
            return;

        // The status bar color only applies once translucent status is cleared and system bar
        // backgrounds are enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Api 21 以上才支持 更改底部导航栏背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(Color.BLACK);
        }

        boolean isDark;
        int alpha = Color.alpha(statusColor);

        // Example: 0x1AFFFFFF has alpha 26, so the content under the bar decides; 0x1BFFFFFF has
        // alpha 27 and is judged by isDarkColor on its RGB values.
        if (alpha <= MIN_ALPHA)
            isDark = isTransparentStatusBarDark(window);
        else
            isDark = isDarkColor(statusColor);

        // 设置状态文字的颜色
        setStatusBarTextColor(window, isDark);
    }

    /**
     * 设置状态栏文字颜色
     * @param window Window对象
     * @param dark 状态栏背景是否为深色
     */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        // 更改状态栏字体颜色
        View decor = window.getDecorView();

        // setSystemUiVisibility replaces every earlier flag on the decor view. A light background
        // gets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark text only on API 23+. On API 16–22 only
        // the fullscreen layout flag is set, and below API 16 nothing is set.
        if(!dark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //浅色背景，文字颜色为黑色
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // Leaving out the light flag keeps the default light text on a dark background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //深色背景，文字颜色为白色
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 透明状态栏时，在状态栏区域横向取 6 个点，深色点的个数不小于 3 时视为深色
     *
     * @param window Window对象
     * @return 浅色背景返回false，否则返回true
     */
    private static boolean isTransparentStatusBarDark(Window window) {
        // Returns false (light) while the decor has no width yet or the status bar height is not
        // positive, for example before the first layout pass.
        int decorWidth = window.getDecorView().getWidth();

        int statusBarHeight = getStatusBarHeight(window.getDecorView().getContext());
        if(decorWidth <= 0 || statusBarHeight <= 0)
            return false;

        //截取状态栏区域的页面内容
        Bitmap bitmap = Bitmap.createBitmap(decorWidth, statusBarHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the whole decor into a bitmap only as tall as the status bar keeps just the top
        // strip of the page.
        window.getDecorView().draw(canvas);

        int pixels = 0;

        // Samples the middle row of the strip at six evenly spaced x positions. For a width of
        // 1080 these are 0, 180, 360, 540, 720 and 900, and three or more dark samples make the
        // result dark.
        int y = statusBarHeight >> 1;
        for (int i = 0; i < 6; i++) {
            int axisX = (decorWidth * i / 6);
            if (isDarkColor(bitmap.getPixel(axisX, y))) {
                pixels++;
            }
        }
        bitmap.recycle();
        return pixels >= 3;
    }

    /**
     * 根据一个颜色和透明度比例，算出带该透明度的颜色。
     * <p>
     * RGB色彩模式为RGB。R红G绿B蓝，各个都是0-255取值
     * A为色彩透明度，取值为0-255，0即完全透明，255即为不透明。
     * ARGB四个结合就是透明色彩的意思。
     * <p>
     * 0xAARRGGBB
     * <p>
     * int （32）的最高的8位设置为这个像素的透明度，低8×3位代表这个像素的RGB值
     * AA表示透明度值。
     * RR表示颜色中红色的分量的值
     * GG，BB表示颜色中绿色和蓝色分量的值
     *
     * @param alpha       透明度 0.0-1.0
     * @param statusColor 状态栏颜色
     * @return 带透明度的颜色
     */
    public static int getColorWithAlpha(float alpha, int statusColor) {
        if (alpha > 1f) {
            alpha = 1f;
        }
        if (alpha < 0f) {
            alpha = 0f;
        }

        // Alpha is clamped to 0–1 above, scaled to 0–255 with truncation, and placed in the top
        // byte in place of the color's own alpha. For example, 0.5 with 0xFF112233 gives 127,
        // which yields 0x7F112233.
        int androidSystemAlpha = (int) (alpha * 255);
        int MaskTwo = 0xFFFFFF;  //低 24 位 RGB 掩码

        int alphaRightTwoFF = Math.max(0, androidSystemAlpha); //确定是在0-255之间
        alphaRightTwoFF = Math.min(255, alphaRightTwoFF);  //确定是在0-255之间

        int alphaSixF = alphaRightTwoFF << 24;  //透明度移到最高 8 位

        int backColorRGB = statusColor & MaskTwo;  //取原颜色的 RGB 部分

        statusColor = alphaSixF + backColorRGB;  //进行合并

        return statusColor;
    }


    //获得状态栏的高度
    public static int getStatusBarHeight(Context context) {
        // Platform dimension status_bar_height, returned in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static boolean isDarkColor(@ColorInt int color) {
        // Color 0, fully transparent black, counts as light.
        if (color == 00000000) {
            return false;
        } else {
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            boolean rDark = red < MIN_RGB;
            boolean gDark = green < MIN_RGB;
            boolean bDark = blue < MIN_RGB;
            // A color is dark if any channel is below 208 or any two channels differ by more than
            // 20. For example, 0xFFE0E0E0 (224 each) is light, while 0xFFFFD0FF is dark because
            // red 255 and green 208 differ by 47.
            if (rDark || gDark || bDark) {
                return true;
            }
            if (Math.abs(red - green) > 20)
                return true;
            if (Math.abs(red - blue) > 20)
                return true;
            if (Math.abs(green - blue) > 20)
                return true;
        }
        return false;
    }

    //获得虚拟按键的高度（底部导航栏高度）
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources
                .getIdentifier("navigation_bar_height", "dimen", "android");
        // Platform dimension navigation_bar_height in pixels; it is read whether or not a bar is
        // shown.
        return resources.getDimensionPixelSize(resourceId);
    }


    //检测底部是否有导航栏
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        //获取属性为type且名称为name的资源编号（ID）
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // Starts from the platform's config_showNavigationBar flag when that resource exists;
        // otherwise the result starts as false.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // android.os.SystemProperties is reached through reflection. A value of "1" forces
            // false and "0" forces true, while any other value or any exception keeps the resource
            // result.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

}
