/*
 * Opens the platform date and time picker dialogs preset to the current moment, and formats a
 * millisecond timestamp as yyyy/MM/dd HH:mm:ss. Picked values go to the caller's listener; nothing
 * is stored here.
 */
package com.norlarex.chongbao.tec.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器辅助类
 */
public class TimeUtils {
    /** 显示日期选择器对话框 */
    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener dateListener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so the month is
        // passed without adjustment.
        showDatePicker(context, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    /** 显示日期选择器对话框 */
    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener dateListener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog(context, dateListener, year, monthOfYear, dayOfMonth);
        dialog.show();
    }

    /** 显示时间选择器对话框 */
    public static void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener timeListener) {
        Calendar c = Calendar.getInstance();
        // The final true selects the 24-hour clock.
        TimePickerDialog dialog = new TimePickerDialog(context, timeListener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        dialog.show();
    }


    public static String ms2Date(long _ms){

        Date date = new Date(_ms);

        // Uses the default locale and time zone, with slashes rather than the dashes used in
        // TimeStampUtil.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        return format.format(date);

    }


}
