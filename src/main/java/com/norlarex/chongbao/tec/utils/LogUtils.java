package com.norlarex.chongbao.tec.utils;

import com.orhanobut.logger.Logger;

/**
 * App log calls, handed on to the orhanobut Logger (whose adapters decide where the lines go).
 * The Logger has no member for a bare Throwable, so this class stays as the callers' entry point.
 */
public class LogUtils {

    public static void d(String msg) {
        Logger.d(msg);
    }

    /**
     * Debug line with the throwable and its stack trace.
     */
    public static void d(Throwable throwable) {
        Logger.log(Logger.DEBUG, null, String.valueOf(throwable), throwable);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }

    public static void e(Throwable throwable) {
        Logger.e(throwable, String.valueOf(throwable));
    }
}
