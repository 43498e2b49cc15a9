/*
 * Turns a millisecond timestamp into a Chinese "time ago" label in the largest nonzero unit:
 * years, months, days, hours or minutes. registerThreeTen must run before beforeToday so that the
 * time-zone data used by now() is loaded.
 */
package com.norlarex.chongbao.biz.adoption.utils;

import android.content.Context;

import com.jakewharton.threetenabp.AndroidThreeTen;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneOffset;

/**
 * 一个简单的时间工具类，传入时间戳，返回时间距离当前时间多长
 */

public class TimeUtils {

    public static void registerThreeTen(Context context) {
        AndroidThreeTen.init(context);
    }

    public static String beforeToday(long timeStamp) {
        // The timestamp is cut to whole seconds and read as local time at UTC+8.
        LocalDateTime dateTimeRelease = LocalDateTime.ofEpochSecond(timeStamp / 1000, 0, ZoneOffset.ofHours(8));

        // Years and months are counted from calendar dates, so the time of day is ignored at this
        // step.
        Period period = Period.between(dateTimeRelease.toLocalDate(), LocalDate.now());
        // n年前 or n个月前 or n天前/小时前/分钟前
        int years = period.getYears();
        if (years > 0) {
            return years + "年前";
        }

        int months = period.getMonths();
        if (months > 0) {
            return months + "个月前";
        } else {
            // n天前/小时前/分钟前
            Duration duration = Duration.between(dateTimeRelease, LocalDateTime.now());
            long days = duration.toDays();
            if (days > 0) {
                return days + "天前";
            }

            long hours = duration.toHours();
            if (hours > 0) {
                return hours + "小时前";
            }

            long minutes = duration.toMinutes();
            if (minutes > 0) {
                return minutes + "分钟前";
            }

        }

        // Also reached when the timestamp is in the future, because every count is then negative
        // or zero.
        return "少于1分钟";
    }

}
