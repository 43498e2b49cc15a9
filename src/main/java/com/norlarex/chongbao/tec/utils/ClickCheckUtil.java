/*
 * Reports a click as too fast when it comes within one second after the last accepted click; for
 * example, accepted at 0, a click at 500 ms is fast and one at 1200 ms is accepted.
 */
package com.norlarex.chongbao.tec.utils;

/**
 * @desc 快速点击控制
 */
public class ClickCheckUtil {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
