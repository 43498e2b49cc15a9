package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AMap's location client (AMap location SDK: it needs a device's GPS/network
 * positioning, AMap's servers and a key, none available here). Each startLocation() reports one fix,
 * with error code 0, to the listeners on the main thread, unless stopLocation() or onDestroy() comes
 * first. The fix is read at that moment from these system properties (defaults: the centre of
 * Beijing):
 * <ul>
 * <li>{@code chongbao.location.lat} (39.9042), {@code chongbao.location.lng} (116.4074)</li>
 * <li>{@code chongbao.location.province} (北京市), {@code chongbao.location.city} (北京市),
 * {@code chongbao.location.district} (东城区), {@code chongbao.location.cityCode} (010);
 * these address fields are null when the option asks for no address.</li>
 * </ul>
 */
public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** Counts starts and stops, so a stop cancels the fix of an earlier start. */
    private int session;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        final int started = ++session;
        final boolean needAddress = option.isNeedAddress();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started != session) {
                    return;
                }
                AMapLocation location = new AMapLocation(
                        Double.parseDouble(System.getProperty("chongbao.location.lat", "39.9042")),
                        Double.parseDouble(System.getProperty("chongbao.location.lng", "116.4074")),
                        needAddress ? System.getProperty("chongbao.location.province", "北京市") : null,
                        needAddress ? System.getProperty("chongbao.location.city", "北京市") : null,
                        needAddress ? System.getProperty("chongbao.location.district", "东城区") : null,
                        needAddress ? System.getProperty("chongbao.location.cityCode", "010") : null);
                for (AMapLocationListener listener : listeners) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        session++;
    }

    public void onDestroy() {
        session++;
        listeners.clear();
    }
}
