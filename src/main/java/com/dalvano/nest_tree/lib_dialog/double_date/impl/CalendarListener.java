package com.dalvano.nest_tree.lib_dialog.double_date.impl;

import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;

/**
 * 日历选择回调
 */
public interface CalendarListener {

    /**
     * @param calendarBean 选中的日期，起止时间在 getStartDate / getEndDate
     * @param isForce      false 选择中的预览，true 点击确定
     */
    void onSelectDate(CalendarBean calendarBean, boolean isForce);
}
