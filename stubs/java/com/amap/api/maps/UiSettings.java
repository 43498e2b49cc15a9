package com.amap.api.maps;

/**
 * Stand-in for AMap's map UI settings (AMap 3D map SDK, not usable here: native renderer, servers,
 * key and GPS). The plain map view draws no controls, so the settings are only kept.
 */
public class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private int logoPosition;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
