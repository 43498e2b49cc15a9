package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader of the youth5201314 Banner library, which no registry here serves.
 * Written from the app's callers: the banner asks the loader for one ImageView per page and lets it
 * fill the view (GlideImageLoader does so with Glide).
 */
public abstract class ImageLoader {

    /**
     * Loads {@code path} (any value the subclass understands, e.g. a resource id or a URL) into
     * {@code imageView}.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * Creates the view of one page. Pages fill the banner and crop to it.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
