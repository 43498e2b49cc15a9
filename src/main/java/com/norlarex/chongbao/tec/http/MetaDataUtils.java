/*
 * Reads values from the app's own manifest meta-data. getObject fetches the raw entry through
 * PackageManager, and getString turns it into text and strips a leading "string:" prefix. getLong,
 * getInt and getBoolean then parse that text. A missing key or absent meta-data yields null, 0 or
 * false, while unparsable numeric text throws NumberFormatException.
 */
package com.norlarex.chongbao.tec.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtils {
    private static final String STRING_PRE = "string:";

    /**
     * 得到ApplicationInfo的meta-data的数据
     *
     * @return String
     */
    public static String getString(Context context, String key) throws PackageManager.NameNotFoundException {
        Object rzObjValue = getObject(context, key);
        if (rzObjValue == null) {
            return null;
        }

        String rzStrValue = String.valueOf(rzObjValue);
        // A stored value "string:123" comes back as "123"; values without the prefix pass through
        // unchanged.
        if (rzStrValue.startsWith(STRING_PRE)) {
            rzStrValue = rzStrValue.substring(STRING_PRE.length(), rzStrValue.length());
        }
        return rzStrValue;
    }

    /**
     * 得到ApplicationInfo的meta-data的数据
     *
     * @return Long
     */
    public static long getLong(Context context, String key) throws PackageManager.NameNotFoundException {
        String rzStrValue = getString(context, key);
        if (rzStrValue == null) {
            return 0;
        } else {
            // Parses the text as a decimal long; non-numeric text throws NumberFormatException
            // rather than returning 0.
            return Long.valueOf(rzStrValue).longValue();
        }
    }

    /**
     * 得到ApplicationInfo的meta-data的数据
     *
     * @return Integer
     */
    public static int getInt(Context context, String key) throws PackageManager.NameNotFoundException {
        String rzStrValue = getString(context, key);
        if (rzStrValue == null) {
            return 0;
        } else {
            return Integer.valueOf(rzStrValue).intValue();
        }
    }

    /**
     * 得到ApplicationInfo的meta-data的数据
     *
     * @return Boolean
     */
    public static boolean getBoolean(Context context, String key) throws PackageManager.NameNotFoundException {
        String rzStrValue = getString(context, key);
        if (rzStrValue == null) {
            return false;
        } else {
            // Boolean.valueOf returns true only for "true", ignoring case; any other text gives
            // false.
            return Boolean.valueOf(rzStrValue).booleanValue();
        }
    }

    public static Object getObject(Context context, String key) throws PackageManager.NameNotFoundException {
        PackageManager rzPkgMgr = context.getPackageManager();
        final int flags = PackageManager.GET_META_DATA;
        // Throws NameNotFoundException if the package name cannot be resolved, and that exception
        // propagates through every getter here.
        ApplicationInfo rzAppInfo = rzPkgMgr.getApplicationInfo(context.getPackageName(), flags);
        // metaData is null when the manifest declares no meta-data
        if (rzAppInfo.metaData == null) {
            return null;
        }
        return rzAppInfo.metaData.get(key);
    }
}
