package com.amap.api.maps.model.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for AMap's marker animation (AMap 3D map SDK, not usable here: native renderer, servers,
 * key and GPS). It runs on a ValueAnimator over the duration; each frame hands the interpolated
 * fraction to the subclass, which changes the marker.
 */
public abstract class Animation {

    private long duration = 250;
    private Interpolator interpolator = new LinearInterpolator();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Starts this animation on the marker; called by {@link Marker#startAnimation()}. */
    public void start(final Marker marker) {
        begin(marker);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply(marker, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Notes the marker's state at the start. */
    abstract void begin(Marker marker);

    /** Sets the marker's state for an interpolated fraction (0 = start, 1 = end). */
    abstract void apply(Marker marker, float fraction);
}
