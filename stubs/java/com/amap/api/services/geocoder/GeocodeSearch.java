package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.Collections;

/**
 * Stand-in for AMap's geocoder (AMap search SDK: addresses and places come from AMap's servers with a
 * key, which can't be had here). Each query is answered on the main thread, with code 0, by an empty
 * result: an address to a point finds no match, a point to an address gets an address with empty
 * province, city and city code and no nearby places.
 */
public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress("", "", "", Collections.<PoiItem>emptyList()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 0);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(Collections.<GeocodeAddress>emptyList());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, 0);
                }
            }
        });
    }
}
