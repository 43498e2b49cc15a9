package io.rong.common;

import android.util.Log;

/**
 * Stand-in for RongCloud's log helper (RongCloud IM SDK: an outside chat service with its own servers,
 * app key and tokens, which can't be had here). Writes to the Android log.
 */
public final class RLog {

    private RLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
