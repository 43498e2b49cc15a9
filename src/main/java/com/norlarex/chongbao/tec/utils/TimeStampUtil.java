/*
 * Converts between millisecond timestamps and several fixed text layouts, pads date and time
 * picker values, and builds relative-time labels. Each method makes its own SimpleDateFormat or
 * Calendar, so nothing is shared between calls and formatting uses the device's default time zone.
 * A timestamp of 0 is shown as the fixed text "很久以前" by stampToDateChinese and getFriendlyTimes.
 */
package com.norlarex.chongbao.tec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <dl>
 * <dt>TimeStampUtil</dt>
 * <dd>Description
 * 日期处理辅助类
 * </dd>
 * </dl>
 */
public class TimeStampUtil {

    //日期String转换成时间戳 参数 “yyyy-MM-dd“
    public static Long dateToStamp(String format) throws ParseException {
        // Parses to local midnight in the default time zone. Text that does not fit the pattern
        // throws ParseException, and lenient parsing rolls out-of-range fields over, so month 13
        // moves into the following year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = simpleDateFormat.parse(format);
        return date.getTime();
    }


    //日期String转换成时间戳 参数 ”yyyy-MM-dd HH:mm:ss“
    public static Long datetimeToStamp(String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = simpleDateFormat.parse(format);
        return date.getTime();
    }

    //时间时间戳转换成String   参数 “yyyy-MM-dd“
    public static String stampToDate(Long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }

    //时间时间戳转换成String   参数 “yyyy年MM月dd日“
    public static String stampToDateChinese(Long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Date date = new Date(timeStamp);
        String string = "很久以前";
        // Only exactly 0 gets the placeholder; any other value, including negatives, is formatted
        // as a date.
        if(timeStamp == 0L){
            return string;
        }
        return simpleDateFormat.format(date);
    }


    //时间时间戳转换成String   参数 ”yyyy-MM-dd HH:mm:ss“
    public static String stampToDateTime(Long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }


    //DatePicker日期选择器获取的时间包装拼接成标准形式
    public static String formatDatePicker(int year, int month, int day) {
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        sb.append("-");
        // Month and day are zero-padded but written as passed, with no +1, so month 3 and day 5
        // become "-03-05".
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        sb.append("-");
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }


    //TimePicker时间选择器获取的时间包装拼接成标准形式
    public static String formatTimePicker(int hour, int minute) {
        StringBuffer sb = new StringBuffer();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        // Seconds are always ":00", so (9, 5) gives "09:05:00".
        sb.append(":00");
        return sb.toString();
    }


    //获取距离当前时间友好的显示字符
    public static String getFriendlyTimes(Long timeStamp) {


        Date date = new Date(timeStamp);

        // A future timestamp gives a negative diff, so every unit is at most 0 and the label falls
        // through to "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();

        long days = diff / (1000 * 60 * 60 * 24);

        // Hours and minutes are what remains after whole days and whole hours: 26 h 5 min gives
        // days 1, hours 2, minutes 5.
        long hours = (diff / (1000 * 60 * 60) - (days * 24));

        long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);

        long second = (diff / 1000);

        // Months are counted in 30-day blocks, so 95 days gives 3.
        long months = days / 30;

        StringBuffer sb = new StringBuffer();

        String string = "很久以前";
        if(timeStamp == 0L){
            return string;
        }
        //日期格式化显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        string = sdf.format(new Date(timeStamp));

        // Checked from the coarsest unit to the finest: over 180 days shows the yyyy-MM-dd date,
        // over 30 shows months with "月前", then days, hours and minutes, and under a minute shows
        // "刚刚". So 26 h 5 min shows "1天前".
        if (days > 180) {
            sb.append(string);
        } else if (days > 30) {
            sb.append(months);
            sb.append("月前");
        } else if (days > 0) {
            sb.append(days);
            sb.append("天前");
        } else if (hours > 0) {
            sb.append(hours);
            sb.append("小时前");
        } else if (minutes > 0) {
            sb.append(minutes);
            sb.append("分钟前");
        } else {
            sb.append("刚刚");
        }
        return sb.toString();

    }


    //格式化时间为 yyyy年MM月dd日 周X HH:mm 的形式
    public static String stampToActivityStyle(Long timeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timeStamp));
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 when the string is built.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int week = c.get(Calendar.DAY_OF_WEEK);
        return year + "年" + checkTimeStyle(month + 1) + "月" + checkTimeStyle(day) + "日 " + getWeekChinese(week) + " "
                + checkTimeStyle(hour) + ":" + checkTimeStyle(minute);
    }

    private static String checkTimeStyle(int time) {
        // Pads single digits, so 7 becomes "07".
        return time < 10 ? "0" + time : "" + time;
    }

    private static String getWeekChinese(int week) {
        // The default covers Calendar.SUNDAY and any value the cases do not name.
        String ch = "周日";
        switch (week) {
            case Calendar.MONDAY:
                ch = "周一";
                break;
            case Calendar.TUESDAY:
                ch = "周二";
                break;
            case Calendar.WEDNESDAY:
                ch = "周三";
                break;
            case Calendar.THURSDAY:
                ch = "周四";
                break;
            case Calendar.FRIDAY:
                ch = "周五";
                break;
            case Calendar.SATURDAY:
                ch = "周六";
                break;
        }
        return ch;
    }



}
