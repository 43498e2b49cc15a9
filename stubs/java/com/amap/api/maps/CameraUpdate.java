package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for AMap's camera update (AMap 3D map SDK, not usable here: native renderer, servers, key
 * and GPS). It carries the camera position the map moves to.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
