/*
 * Compares dates given as text and works out rental lengths and period labels. compareDate and
 * getDayDiff parse text with SimpleDateFormat. The day count and the period label are handed to
 * DataTimeUtils, so the rules for counting and formatting live there.
 */
package com.dalvano.nest_tree.lib_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期比较与租期工具
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 1 when date1 is after date2, 2 when the same day, 3 when before, 0 when unparseable.
     */
    public static int compareDate(String date1, String date2, String format) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Locale.CHINA fixes month and day names for patterns that use them.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            // Both strings are parsed with the same pattern and time zone, so equal text gives
            // equal millis and the result 2. With a pattern that includes a time, "the same day"
            // really means the same instant.
            long first = dateFormat.parse(date1).getTime();
            long second = dateFormat.parse(date2).getTime();
            return first > second ? 1 : first == second ? 2 : 3;
        } catch (ParseException | NullPointerException e) {
            // A null date string makes parse throw NullPointerException, which is caught with
            // ParseException, so null input also gives 0.
            return 0;
        }
    }

    /**
     * Rental days from startMillis to endMillis, both ends counted as DataTimeUtils does.
     */
    public static int getDaysBetween(long startMillis, long endMillis) {
        return (int) DataTimeUtils.countDaysInclusive(startMillis, endMillis);
    }

    /**
     * Rental days between two dates given as "yyyy-MM-dd" (anything after the date is ignored),
     * both ends counted, as text: "2024-03-01" to "2024-03-07" gives "7".
     */
    public static String getDayDiff(String startDate, String endDate) {
        // Lenient parsing is SimpleDateFormat's default, so a day out of range, such as the 30th
        // of February, rolls into the next month instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Only ParseException is caught here. A null start or end surfaces as a
            // NullPointerException from parse.
            return String.valueOf(getDaysBetween(dateFormat.parse(startDate).getTime(),
                    dateFormat.parse(endDate).getTime()));
        } catch (ParseException e) {
            // Unparseable text gives "0", the same text as a count of zero.
            return "0";
        }
    }

    /**
     * Rental period such as "03.01-03.08"; 10-digit stamps count as seconds.
     */
    public static String formatRentPeriod(long startTime, long endTime) {
        return DataTimeUtils.formatTimestamp(startTime, "MM.dd") + "-" + DataTimeUtils.formatTimestamp(endTime, "MM.dd");
    }
}
