package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

/**
 * Stand-in for an AMap marker (AMap 3D map SDK, not usable here: native renderer, servers, key and
 * GPS). It keeps what the code sets; the map view draws its last icon at its position. Any change
 * redraws the map view.
 */
public final class Marker {

    private final View mapView;
    private final ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    private LatLng position;
    private String title;
    private String snippet;
    private boolean draggable;
    private Object object;
    private Animation animation;
    private float scaleX = 1f;
    private float scaleY = 1f;

    /** Made by {@code AMap.addMarker}; mapView is the view that draws it. */
    public Marker(MarkerOptions options, View mapView) {
        this.mapView = mapView;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.draggable = options.isDraggable();
        if (options.getIcon() != null) {
            icons.add(options.getIcon());
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    /** The marker's own icon list (not a copy). */
    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    /** Makes icon the marker's only icon. */
    public void setIcon(BitmapDescriptor icon) {
        icons.clear();
        icons.add(icon);
        mapView.invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set last; false when there is none. */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.start(this);
        return true;
    }

    /** Scale of the drawn icon, used by scale animations. */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        mapView.invalidate();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
