package com.amap.api.services.core;

/**
 * Stand-in for an AMap place (AMap search SDK: place data comes from AMap's servers with a key, which
 * can't be had here; the stand-in searches make them from their own list of places).
 */
public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The place's address text. */
    public String getSnippet() {
        return snippet;
    }
}
