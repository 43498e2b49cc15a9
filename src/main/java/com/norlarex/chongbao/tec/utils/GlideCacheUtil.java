package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading helpers.
 */
public class GlideCacheUtil {

    /**
     * Loads url into the view, center-cropped with corners of radiusPx pixels. placeholderRes shows
     * while loading and when the load fails.
     */
    public static void loadRoundImage(Context context, String url, int placeholderRes, int radiusPx, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transforms(new CenterCrop(), new RoundedCorners(radiusPx));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
