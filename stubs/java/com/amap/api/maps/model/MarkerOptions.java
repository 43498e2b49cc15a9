package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker options (AMap 3D map SDK, not usable here: native renderer, servers, key
 * and GPS).
 */
public final class MarkerOptions {

    private LatLng position;
    /**
     * Null unless icon() is called. AMap then draws its default marker, but the Marker this stub
     * builds from such options gets no icon.
     */
    private BitmapDescriptor icon;
    private String title;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
