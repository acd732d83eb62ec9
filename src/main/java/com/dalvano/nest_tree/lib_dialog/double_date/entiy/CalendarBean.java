/*
 * Models one calendar cell: either a real day with year, month (1-based) and day, or a filler cell
 * whose day stays -1. Building or setting a day computes the today and future flags once against
 * the clock at that moment, so a bean kept past midnight keeps its old flags. The bean also
 * carries the selected start and end strings, so one object can report a whole chosen range to
 * listeners. Equality and hashing use only the date; the range strings and flags do not affect
 * them.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.entiy;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历中的一天。day 为 -1 的是月初前的空格子；startDate / endDate 存放选中的起止时间
 * ("yyyy.M.d")。
 */
public class CalendarBean {

    private int year;
    private int month;
    /**
     * -1 marks a filler cell, and the no-arg constructor leaves it that way.
     */
    private int day = -1;
    private boolean today;
    private boolean future;
    private String startDate;
    private String endDate;

    public CalendarBean() {
    }

    /**
     * A day of the calendar, month 1-based; today and future are worked out from the date.
     */
    public CalendarBean(int year, int month, int day) {
        setDay(year, month, day);
    }

    private void setDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        Calendar now = Calendar.getInstance();
        // Packs the date into one number whose order is date order: year Y, month 3, day 5 gives
        // Y*10000 + 305.
        int key = (year * 100 + month) * 100 + day;
        // Calendar.MONTH is 0-based, hence the + 1 to match the 1-based month stored here.
        int nowKey = (now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1) * 100
                + now.get(Calendar.DAY_OF_MONTH);
        today = key == nowKey;
        future = key > nowKey;
    }

    /**
     * Sets the day from "yyyy.M.d", as getTime gives it.
     */
    public void setTime(String time) {
        // split takes a regex, so the dot is escaped. A string with fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] parts = time.split("\\.");
        setDay(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /**
     * The day as "yyyy.M.d", e.g. "2024.3.5"; null for a filler cell.
     */
    public String getTime() {
        return day == -1 ? null : year + "." + month + "." + day;
    }

    /**
     * The day as "yyyy-MM-dd", e.g. "2024-03-05"; null for a filler cell.
     */
    public String getTime2() {
        // Locale.US keeps the digits ASCII on any device, and zero padding makes string order
        // match date order.
        return day == -1 ? null : String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * Copies the day and the chosen range of another bean.
     */
    public void changeData(CalendarBean bean) {
        // Fields are copied one by one, so this same instance takes over the other's date, flags
        // and range.
        year = bean.year;
        month = bean.month;
        day = bean.day;
        today = bean.today;
        future = bean.future;
        startDate = bean.startDate;
        endDate = bean.endDate;
    }

    public int getDay() {
        return day;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isFuture() {
        return future;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Two beans are equal when they stand for the same day.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        CalendarBean other = (CalendarBean) o;
        // A filler cell equals only itself, through the identity check above, because day != -1
        // fails for it.
        return day != -1 && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // This uses the same packing as the key in setDay, so equal days give equal hashes.
        return (year * 100 + month) * 100 + day;
    }
}
