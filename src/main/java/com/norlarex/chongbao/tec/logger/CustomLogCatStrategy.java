/*
 * Prints each log line to Android logcat with a one-digit prefix on the tag, and two consecutive
 * calls never get the same digit.
 */
package com.norlarex.chongbao.tec.logger;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

public class CustomLogCatStrategy implements LogStrategy {

    @Override public void log(int priority, String tag, String message) {
        // 注意处理参数，避免抛出异常。 这里默认 tag !=null.
        Log.println(priority, randomKey() + tag, message);
    }

    private int last;
    private String randomKey() {
        int random = (int) (10 * Math.random());
        if (random == last) {
            // A repeated draw moves one step on and wraps, so last 9 with a draw of 9 gives (9 +
            // 1) % 10 = 0.
            random = (random + 1) % 10;
        }
        last = random;
        return String.valueOf(random);
    }
}
