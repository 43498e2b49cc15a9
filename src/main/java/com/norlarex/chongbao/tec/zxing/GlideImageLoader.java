/*
 * Lets the banner widget show images through Glide, which loads whatever path object it is given
 * into the target image view.
 */
package com.norlarex.chongbao.tec.zxing;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * @des 加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
