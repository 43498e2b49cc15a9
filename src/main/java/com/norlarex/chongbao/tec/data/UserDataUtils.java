/*
 * Persists login and device state in one private SharedPreferences file: location, session token,
 * current account id, a push registration id, an IM token, city code, city map version and a
 * notification-prompt flag. Each value sits under its own string key and is written asynchronously
 * with apply(). Several setters first read the stored value and skip the write when it already
 * matches, ignoring case. isLogin counts a session as active only when both the token and the
 * account id are non-empty. clearLoginInfo first clears the in-memory data held by
 * UserInfoManager, then blanks the account id, the IM token and the token.
 */
package com.norlarex.chongbao.tec.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlarex.chongbao.biz.data.UserInfoManager;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

/**
 * 用户相关常用数据的保存<br>
 */
public class UserDataUtils {

    private static final String GLOBAL_SP_NAME = "fhgl_pet";

    /**
     * Every getter and setter goes through this one file name in MODE_PRIVATE, so all keys live in
     * the same store.
     */
    private static SharedPreferences getSharePreferences(Context context) {
        return context.getSharedPreferences(GLOBAL_SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 设置经纬度信息，经纬度是否有变化
     *
     * @param context context
     * @param lat     纬度
     * @param lng     经度
     * @return true 有变化
     */
    public static boolean setLatLng(Context context, double lat, double lng) {
        // Compares against the stored values, which read back as 0 when nothing is stored, so a
        // first call with (0, 0) reports no change and writes nothing.
        final double beforeLat = getLat(context);
        final double beforeLng = getLng(context);
        if (lat != beforeLat || lng != beforeLng) {
            // Coordinates are stored as strings under "lat" and "lon", and getLat and getLng parse
            // them back.
            getSharePreferences(context)
                    .edit()
                    .putString("lon", String.valueOf(lng))
                    .putString("lat", String.valueOf(lat))
                    .apply();
            return true;
        }
        return false;
    }

    public static double getLat(Context context) {
        final String lat = getSharePreferences(context).getString("lat", "");
        // A missing or empty value maps to 0; any other stored string is parsed with
        // Double.parseDouble.
        return EmptyUtils.isEmpty(lat) ? 0 : Double.parseDouble(lat);
    }

    public static double getLng(Context context) {
        final String lng = getSharePreferences(context).getString("lon", "");
        return EmptyUtils.isEmpty(lng) ? 0 : Double.parseDouble(lng);
    }

    /**
     * 设置token
     *
     * @param token   token
     * @param context context
     */
    public static void setToken(Context context, String token) {
        getSharePreferences(context)
                .edit()
                .putString("token", token)
                .apply();
    }

    public static String getToken(Context context) {
        return getSharePreferences(context).getString("token", "");
    }

    /**
     * 设置极光推送的RegistrationID
     */
    public static void setJPushRegistrationId(Context context, String registrationId) {
        getSharePreferences(context)
                .edit()
                .putString("jpush_registration_id", registrationId)
                .apply();
    }

    public static String getJPushRefistrationId(Context context) {
        return getSharePreferences(context).getString("jpush_registration_id", "");
    }

    public static void setCurrentUser(Context context, String accountId) {
        // The comparison ignores case, so an id that differs only in letter case is not rewritten.
        if (!getSharePreferences(context).getString("account_id", "").equalsIgnoreCase(accountId)) {
            getSharePreferences(context).edit().putString("account_id", accountId).apply();
        }
    }

    public static String getCurrentUser(Context context) {
        return getSharePreferences(context).getString("account_id", "");
    }

    /**
     * 设置融云IM的token
     */
    public static void setRongIMToken(Context context, String value) {
        if (!getSharePreferences(context).getString("rong_im_token", "").equalsIgnoreCase(value)) {
            getSharePreferences(context).edit().putString("rong_im_token", value).apply();
        }
    }

    public static String getRongIMToken(Context context) {
        return getSharePreferences(context).getString("rong_im_token", "");
    }

    /**
     * 清除登录相关信息
     */
    public static void clearLoginInfo(Context context) {
        UserInfoManager.getInstance().clearLoginData();
        // Empty strings here leave isLogin false, because it needs both a token and an account id.
        setCurrentUser(context, "");
        setRongIMToken(context, "");
        setToken(context, "");
    }

    /**
     * 是否登录
     */
    public static boolean isLogin(Context context) {
        return !EmptyUtils.isEmpty(getToken(context)) && !EmptyUtils.isEmpty(getCurrentUser(context));
    }

    /**
     * 设置城市编码，为空时不保存
     */
    public static void setCityCode(Context context, String cityCode) {
        // Empty city codes are ignored, so a previously stored code is kept.
        if (EmptyUtils.isEmpty(cityCode)) {
            return;
        }
        if (!getSharePreferences(context).getString("city_code", "").equalsIgnoreCase(cityCode)) {
            getSharePreferences(context).edit().putString("city_code", cityCode).apply();
        }
    }

    public static String getCityCode(Context context) {
        return getSharePreferences(context).getString("city_code", "");
    }

    // 城市地图数据包版本号
    public static String getCityMapVersion(Context context) {
        return getSharePreferences(context).getString("city_map_version", "");
    }

    public static void setCityMapVersion(Context context, String mapVersion) {
        getSharePreferences(context).edit().putString("city_map_version", mapVersion).apply();
    }

    // 是否已经提示用户通知权限了
    public static boolean isShowRequestNotiPermission(Context context) {
        return getSharePreferences(context).getBoolean("is_show_request_notification", false);
    }

    public static void setShowRequestNotiPermission(Context context, long timeMills) {
        // Sets the shown flag and records the given time in two separate edits, each under its own
        // key.
        getSharePreferences(context).edit().putBoolean("is_show_request_notification", true).apply();
        getSharePreferences(context).edit().putLong("show_request_notification_time", timeMills).apply();
    }

}
