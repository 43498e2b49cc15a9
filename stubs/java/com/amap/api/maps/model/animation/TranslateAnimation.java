package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Stand-in for AMap's marker move animation (AMap 3D map SDK, not usable here: native renderer,
 * servers, key and GPS). Moves the marker from where it is towards the target; where it ends follows
 * the interpolator (an interpolator that comes back to 0 makes a jump).
 */
public class TranslateAnimation extends Animation {

    private final LatLng target;
    private LatLng start;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    void begin(Marker marker) {
        start = marker.getPosition();
    }

    @Override
    void apply(Marker marker, float fraction) {
        marker.setPosition(new LatLng(start.latitude + (target.latitude - start.latitude) * fraction,
                start.longitude + (target.longitude - start.longitude) * fraction));
    }
}
