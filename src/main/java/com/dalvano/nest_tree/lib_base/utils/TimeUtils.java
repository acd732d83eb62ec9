package com.dalvano.nest_tree.lib_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期比较与租期工具
 */
public final class TimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    /**
     * 1 when date1 is after date2, -1 when before, 0 when the same or unparseable.
     */
    public static int compareDate(String date1, String date2, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            long first = dateFormat.parse(date1).getTime();
            long second = dateFormat.parse(date2).getTime();
            return Long.compare(first, second);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Whole days from startMillis to endMillis.
     */
    public static int getDaysBetween(long startMillis, long endMillis) {
        return (int) ((endMillis - startMillis) / DAY_MILLIS);
    }

    /**
     * getDaysBetween as text, e.g. "7".
     */
    public static String getDayDiff(long startMillis, long endMillis) {
        return String.valueOf(getDaysBetween(startMillis, endMillis));
    }

    /**
     * Rental period such as "03.01-03.08"; 10-digit stamps count as seconds.
     */
    public static String formatRentPeriod(long startTime, long endTime) {
        return DataTimeUtils.formatTimestamp(startTime, "MM.dd") + "-" + DataTimeUtils.formatTimestamp(endTime, "MM.dd");
    }
}
