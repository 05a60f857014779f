package com.miremex.library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows server times ("yyyy-MM-dd HH:mm:ss") as 刚刚, N分钟前, N小时前, MM-dd HH:mm or yyyy-MM-dd.
 */
public class TimeFormatUtil {

    /** Text that is not such a time is returned as it is. */
    public static String FormatTime(String time) {
        Date date;
        try {
            date = format("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException | NullPointerException e) {
            // null input is caught as well and returned as null.
            return time;
        }
        // Whole minutes, truncated: 59 s ago gives 0, shown as 刚刚. A future time is negative and
        // also shows 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Hours are truncated: 119 minutes gives "1小时前".
            return minutes / 60 + "小时前";
        }
        // From one day on, only the year decides which form is used.
        boolean thisYear = format("yyyy").format(date).equals(format("yyyy").format(new Date()));
        return format(thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd").format(date);
    }

    /** For ISO times such as 2016-03-01T12:30:45.123. */
    public static String FormatTimeWithT(String time) {
        // Cuts at the first "." and swaps the T, so "2016-03-01T12:30:45.123" is read as
        // "2016-03-01 12:30:45".
        return time == null ? "" : FormatTime(time.split("\\.")[0].replace("T", " "));
    }

    /** yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm. */
    public static String FormatTimeOrder(String time) {
        // Shorter text is returned unchanged, and null stays null.
        return time != null && time.length() >= 16 ? time.substring(0, 16) : time;
    }

    /**
     * A new SimpleDateFormat each time, because one instance is not safe to share between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }
}
