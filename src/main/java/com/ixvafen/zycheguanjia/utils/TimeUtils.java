/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, epoch-millisecond strings and Calendar fields,
 * all in the device's default time zone. getTime, chooseLastOrNextDay and getYearOrMonthOrDay
 * print and swallow parse failures. getTime then returns null, while the other two fall back to
 * the current time already held by their Calendar. getStrTime and changeDateFormat instead let
 * their exceptions reach the caller.
 */
package com.ixvafen.zycheguanjia.utils;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getTime(String str) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String time = null;
        try {
            date = format.parse(str);
             // Returns milliseconds since the epoch as a decimal string, the form getStrTime
             // accepts.
             time = String.valueOf(date.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getStrTime(String str) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String time = null;
        // Long.valueOf throws NumberFormatException for a non-numeric or null string, and nothing
        // here catches it.
        long s = Long.valueOf(str);
        time = format.format(new Date(s));

        return time;
    }

    public static String chooseLastOrNextDay(String oldTimeStr, int y) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Calendar cal = Calendar.getInstance();

        try {
            date = format.parse(oldTimeStr);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A negative y moves back. Calendar carries over month and year ends, so adding 1 to the
        // last day of a month yields the first of the next.
        cal.add(Calendar.DATE, y);

        return String.valueOf(format.format(cal.getTime()));
    }

    /**
     * 获取系统当前时间
     */
    public static String getCurrentSystemTime() {


        Log.e("1511","inter getCurrentSystemTime");



        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",
                Locale.getDefault());
        Time t = new Time();
        t.setToNow(); // 取得系统时
        int year = t.year;
        // Time.month counts from 0, so it is shifted to the usual 1-12, while hour is already
        // 0-23.
        int month = t.month + 1;
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;
        String strMonth = "";
        String strDate = "";
        String strHour = "";
        String strMinute = "";
        String strSecond = "";

        // Each field is zero-padded by hand to two digits, which gives the same layout the parsers
        // in this class read.
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = "" + month;
        }

        if (date < 10) {
            strDate = "0" + date;
        } else {
            strDate = "" + date;
        }

        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = "" + hour;
        }

        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }

        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = "" + second;
        }

        String time = year + "-" + strMonth + "-" + strDate + " " + strHour
                + ":" + strMinute + ":" + strSecond;
        return time;
    }

    public static String changeDateFormat(String str) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = null;
        // Parsing and then reformatting normalizes the text: a single-digit month or day comes
        // back zero-padded, and any text after the day is dropped. A string that does not start
        // with the pattern throws ParseException to the caller.
        date = format.parse(str);
        return String.valueOf(format.format(date));
    }

    public static int getYearOrMonthOrDay(String oldTime, int way){
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd hh:mm:ss");
        Date date = null;
        Calendar cal = Calendar.getInstance();

        try {
            date = format.parse(oldTime);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // way selects the field: 1 for year, 2 for month counted from 0 as Calendar defines it, 3
        // for day of month. Any other value gives -1.
        if(way == 1)
            return  cal.get(Calendar.YEAR);

        if(way == 2){
            return cal.get(Calendar.MONTH);
        }

        if(way == 3){
            return cal.get(Calendar.DAY_OF_MONTH);

        }
            return -1;
    }
}
