/*
 * Builds the month-by-month day lists that DoubleDateAdapter displays, plus helpers for now and
 * for a point some months ahead. getDayList walks from start's month to end's month inclusive and
 * creates fresh CalendarBeans, so their today and future flags are fixed when the list is built.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.util;

import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历数据工具
 */
public final class LandiDateUtils {

    private LandiDateUtils() {
    }

    public static Calendar getNowTime() {
        return Calendar.getInstance();
    }

    /**
     * Today, months later.
     */
    public static Calendar getFutureMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the year and clamps the day: day 31 plus one month into a
        // 30-day month becomes day 30.
        calendar.add(Calendar.MONTH, months);
        return calendar;
    }

    /**
     * One group per month from the month of start to the month of end, titled "yyyy年M月". Weeks
     * start on Sunday, so each month begins with one filler cell per weekday before its 1st.
     */
    public static List<CalendarGroup> getDayList(Calendar start, Calendar end) {
        List<CalendarGroup> groups = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        // clear() removes the time of day and every other field, leaving midnight on day 1 of
        // start's month.
        month.clear();
        month.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
        // Months are compared as year*12 + month, so the loop crosses year ends: December of Y is
        // Y*12 + 11 and January of Y+1 is Y*12 + 12. If end falls before start, no group is built.
        int lastMonth = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH);
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= lastMonth) {
            int year = month.get(Calendar.YEAR);
            int monthOfYear = month.get(Calendar.MONTH) + 1;
            List<CalendarBean> days = new ArrayList<>();
            // SUNDAY is 1, so a month starting on a Wednesday (4) gets three filler cells, and one
            // starting on a Sunday gets none.
            for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                days.add(new CalendarBean());
            }
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= count; day++) {
                days.add(new CalendarBean(year, monthOfYear, day));
            }
            groups.add(new CalendarGroup(year + "年" + monthOfYear + "月", days));
            // Adding a month to day 1 always lands on day 1 of the next month, so no month is
            // skipped.
            month.add(Calendar.MONTH, 1);
        }
        return groups;
    }
}
