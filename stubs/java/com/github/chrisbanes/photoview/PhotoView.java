package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (chrisbanes 2.x), which no registry here serves. The app only shows an
 * image in it (loaded by Glide) and listens for long clicks, so it is a plain ImageView without
 * zoom gestures.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
