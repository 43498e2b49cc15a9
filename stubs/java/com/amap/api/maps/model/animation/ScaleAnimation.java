package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for AMap's marker scale animation (AMap 3D map SDK, not usable here: native renderer,
 * servers, key and GPS). Scales the drawn icon from (fromX, fromY) to (toX, toY).
 */
public class ScaleAnimation extends Animation {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void begin(Marker marker) {
    }

    @Override
    void apply(Marker marker, float fraction) {
        marker.setScale(fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction);
    }
}
