package com.lordavo.baseui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    /**
     * 通过url和resId加载图片
     */
    public static void loadImage(ImageView iv, String url, int resId) {
        // A non-empty url wins over resId. A null or empty url falls back to a positive resId, and
        // with neither the call throws.
        if (!TextUtil.isEmpty(url)) {
            Glide.with(iv.getContext()).load(url).into(iv);
        } else if (resId > 0) {
            Glide.with(iv.getContext()).load(resId).into(iv);
        } else {
            throw new RuntimeException("\"loadFromUrl\" And \"loadFromRes\" contains at least one");
        }
    }

    /**
     * 加载 TextView drawable
     *
     * @param tv {@link TextView}
     * @param startId Start IconId 无、传-1
     * @param topId Top IconId
     * @param endId End IconId
     * @param bottomId Bottom IconId
     */
    public static void setTextViewDrawable(TextView tv, int startId, int topId, int endId, int bottomId) {
        // Icon side is 7 dp, square; getScaleDrawable converts it to pixels.
        int width = 7; // icon 宽度
        int height = width; // icon 高度

        // 左 Icon
        Drawable start = startId > 0 ? getScaleDrawable(tv.getContext(), startId, width, height) : null;

        // 上 Icon
        Drawable top = topId > 0 ? getScaleDrawable(tv.getContext(), topId, width, height) : null;

        // 右 Icon
        Drawable end = endId > 0 ? getScaleDrawable(tv.getContext(), endId, width, height) : null;

        // 底 Icon
        Drawable bottom = bottomId > 0 ? getScaleDrawable(tv.getContext(), bottomId, width, height) : null;

        if (start != null || top != null || end != null || bottom != null)
            tv.setCompoundDrawables(start, top, end, bottom);
    }

    /**
     * 获取可缩放的Drawable
     *
     * @param context Context
     * @param resId Drawable 资源文件
     * @param dstWidth 目标宽度
     * @param dstHeight 目标高度
     */
    public static Drawable getScaleDrawable(Context context, int resId, int dstWidth, int dstHeight) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Targets are taken as dp and converted to pixels here.
        dstWidth = ScreenUtil.getInstance().dip2px(dstWidth);
        dstHeight = ScreenUtil.getInstance().dip2px(dstHeight);

        //获取资源图片的宽和高
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // Each side is clamped on its own and never enlarged. Example: intrinsic 48×48 with target
        // 21×21 gives 21×21, while 16×16 stays 16×16.
        int realWidth = drawableWidth > dstWidth ? dstWidth : drawableWidth;
        int realHeight = drawableHeight > dstHeight ? dstHeight : drawableHeight;

        Rect rect = new Rect();
        rect.set(0, 0, realWidth, realHeight);
        drawable.setBounds(rect);
        return drawable;
    }
}
