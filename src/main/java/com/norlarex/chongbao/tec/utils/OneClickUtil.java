package com.norlarex.chongbao.tec.utils;

/**
 * Repeated-click guard for one key (AntiShake keeps one per method name or tag).
 */
public class OneClickUtil {
    /**
     * A click within this many milliseconds of the last accepted one counts as a repeat.
     */
    private static final long CLICK_INTERVAL = 1000;

    private final String methodName;
    private long lastClickTime;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * True for a repeated click, which leaves the window where it was; false accepts the click and
     * starts a new window.
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
