package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's geocoder (AMap search SDK: addresses and places come from AMap's servers with a
 * key, which can't be had here). It answers from its own small list (Places), on the main thread with
 * code 0: a point gets the province, city and city code of the place nearest to it, and the
 * places within the query's radius, nearest first; a city name gets the point of the city's centre
 * (a province name: of its first city's), or no match when the list has no such name.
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
        final LatLonPoint point = query.getPoint();
        List<Places.Place> byDistance = new ArrayList<>(Places.ALL);
        Collections.sort(byDistance, new Comparator<Places.Place>() {
            @Override
            public int compare(Places.Place a, Places.Place b) {
                return Float.compare(a.distanceTo(point), b.distanceTo(point));
            }
        });
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : byDistance) {
            if (place.distanceTo(point) > query.getRadius()) {
                break;
            }
            pois.add(place.toPoiItem());
        }
        Places.Place nearest = byDistance.get(0);
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                nearest.province, nearest.city, nearest.cityCode, pois));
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
        List<GeocodeAddress> found = new ArrayList<>();
        for (Places.Place place : Places.ALL) {
            if (query.getLocationName().equals(place.city) || query.getLocationName().equals(place.province)) {
                found.add(new GeocodeAddress(place.point));
                break;
            }
        }
        final GeocodeResult result = new GeocodeResult(found);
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
