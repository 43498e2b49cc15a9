package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap map view (AMap 3D map SDK). The served SDK needs a native GL renderer, AMap's
 * tile servers, an API key and GPS, none of which can be had here, so this is a plain FrameLayout that
 * holds one {@link AMap} (camera, markers, listeners), draws the marker icons at their projected
 * points (no map tiles) and turns a tap on a marker into a marker click. The lifecycle calls do nothing.
 */
public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.getMarkers()) {
            RectF bounds = iconBounds(marker);
            if (bounds != null) {
                canvas.drawBitmap(marker.getIcons().get(marker.getIcons().size() - 1).getBitmap(), null, bounds, null);
            }
        }
    }

    /** A tap (down and up) on a marker's icon clicks the top-most marker under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = map.getMarkers().size() - 1; i >= 0; i--) {
                Marker marker = map.getMarkers().get(i);
                RectF bounds = iconBounds(marker);
                if (bounds != null && bounds.contains(event.getX(), event.getY())) {
                    map.clickMarker(marker);
                    break;
                }
            }
        }
        return true;
    }

    /** The icon sits with its bottom centre on the marker's point, scaled by the marker's scale. */
    private RectF iconBounds(Marker marker) {
        if (marker.getIcons().isEmpty() || marker.getPosition() == null) {
            return null;
        }
        Bitmap bitmap = marker.getIcons().get(marker.getIcons().size() - 1).getBitmap();
        if (bitmap == null) {
            return null;
        }
        Point point = map.getProjection().toScreenLocation(marker.getPosition());
        float w = bitmap.getWidth() * marker.getScaleX();
        float h = bitmap.getHeight() * marker.getScaleY();
        return new RectF(point.x - w / 2, point.y - h, point.x + w / 2, point.y);
    }
}
