package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AMap's texture-backed map view (AMap 3D map SDK, which needs a native renderer, AMap's
 * servers, a key and GPS, none available here). It behaves exactly like the plain {@link MapView}.
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
