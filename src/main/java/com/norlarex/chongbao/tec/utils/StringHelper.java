package com.norlarex.chongbao.tec.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * String helpers for screens: emptiness and phone masking hand on to StrUtils; the rest is here.
 */
public class StringHelper {
    /**
     * Nicknames longer than this are cut in running text.
     */
    private static final int MAX_NICK_NAME_LENGTH = 6;
    /**
     * Counts above this show as "99+".
     */
    private static final int MAX_RED_DOT_COUNT = 99;

    /**
     * Same rule as StrUtils.isEmpty: null, "null", "NULL" and blank text are empty.
     */
    public static boolean isEmpty(String str) {
        return StrUtils.isEmpty(str);
    }

    /**
     * The nickname as shown inside a sentence: null gives "", and a name longer than six characters
     * is cut to six followed by "...".
     */
    public static String getNickName(String nickName) {
        if (nickName == null) {
            return "";
        }
        if (nickName.length() > MAX_NICK_NAME_LENGTH) {
            return nickName.substring(0, MAX_NICK_NAME_LENGTH) + "...";
        }
        return nickName;
    }

    /**
     * The app's version name from its package info, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Masks the middle four digits of an 11-digit phone number (13800000000 gives 138****0000).
     */
    public static String settingphone(String phone) {
        return StrUtils.phoneReplaceWithStar(phone);
    }

    /**
     * Badge text for a count: the number itself, or "99+" above 99.
     */
    public static String strRedDot(int count) {
        return count > MAX_RED_DOT_COUNT ? MAX_RED_DOT_COUNT + "+" : String.valueOf(count);
    }
}
