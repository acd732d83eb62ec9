/*
 * Pairs a month title with its list of day cells, filler cells first; the list is stored as given
 * and returned as is, with no copy made.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.entiy;

import java.util.List;

/**
 * 日历的一个月：标题和当月的日期格子（月初前补空格子）
 */
public class CalendarGroup {

    private final String title;
    private final List<CalendarBean> list;

    public CalendarGroup(String title, List<CalendarBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<CalendarBean> getList() {
        return list;
    }
}
