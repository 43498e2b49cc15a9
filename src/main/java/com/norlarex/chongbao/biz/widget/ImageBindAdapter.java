/*
 * Wraps Glide loading into an ImageView with two shared option sets: a default with placeholder
 * and error drawables, and a circle-cropped avatar style with its own placeholder.
 */
package com.norlarex.chongbao.biz.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.norlarex.chongbao.R;

/**
 * <pre>
 *     desc   : 图片处理库
 * </pre>
 */
public class ImageBindAdapter {

    /**
     * Built once at class load and shared by every call that passes null options.
     */
    public static final RequestOptions DEFAULT_OPTION = createDefaultOption();

    public static final RequestOptions CIRCLE_OPTION = RequestOptions.bitmapTransform(new CircleCrop())
            .placeholder(R.mipmap.default_avatar);

    /**
     * Null options fall back to DEFAULT_OPTION, while CIRCLE_OPTION or caller options apply as
     * given; every load cross-fades in.
     */
    public static void bindImageWithCorner(ImageView imageView, String url, RequestOptions options) {
        Glide.with(imageView)
                .load(url)
                .apply(options == null ? DEFAULT_OPTION : options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * Returns a new instance on each call.
     */
    public static RequestOptions createDefaultOption() {
        RequestOptions options = new RequestOptions();
        return options.placeholder(R.drawable.ui_default_placeholder)
                .error(R.drawable.ui_default_error);
    }
}
