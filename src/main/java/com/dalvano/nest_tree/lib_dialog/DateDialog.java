/*
 * Builds a date picker on top of CommonDialog by placing three equal-width WheelViews for year,
 * month and day in the common dialog's content area. Years run from a hundred years before now up
 * to the current year, and the wheels start on today's date. Whenever the year or month wheel
 * changes, the day wheel is rebuilt for that month's length, and the chosen day is kept where it
 * still fits. Confirm turns the wheel indices back into a calendar date for the listener. Cancel
 * reports only the dialog. Both ask the dialog to close first unless auto-dismiss is off.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框：年、月、日三列滚轮，默认今天
 */
public final class DateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        /** 可选的年份：往前一百年到今年 */
        private final int mStartYear;

        private final WheelView mYearView;
        private final WheelView mMonthView;
        private final WheelView mDayView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            Calendar today = Calendar.getInstance();
            int thisYear = today.get(Calendar.YEAR);
            // With this year Y the list holds Y-100 through Y, which is 101 entries, and index i
            // means mStartYear + i.
            mStartYear = thisYear - 100;

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            mYearView = addWheel(layout);
            mMonthView = addWheel(layout);
            mDayView = addWheel(layout);
            setCustomView(layout);

            List<String> years = new ArrayList<>();
            for (int year = mStartYear; year <= thisYear; year++) {
                years.add(year + "年");
            }
            mYearView.setItems(years);
            List<String> months = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                months.add(month + "月");
            }
            mMonthView.setItems(months);

            // The current year is the last entry, index 100. Calendar.MONTH is already 0-based, so
            // it matches the month wheel, where January is index 0.
            mYearView.setCurrentItem(thisYear - mStartYear);
            mMonthView.setCurrentItem(today.get(Calendar.MONTH));
            // The day list has to exist before its index is set, so refreshDays runs first; the
            // day index is DAY_OF_MONTH - 1.
            refreshDays();
            mDayView.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

            // The number of days depends on the month and on the year (February in leap years), so
            // both wheels trigger a rebuild.
            mYearView.setOnItemSelectedListener(index -> refreshDays());
            mMonthView.setOnItemSelectedListener(index -> refreshDays());
        }

        private static WheelView addWheel(LinearLayout layout) {
            WheelView wheelView = new WheelView(layout.getContext());
            // Width 0 with weight 1 gives each of the three wheels an equal third of the row.
            layout.addView(wheelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return wheelView;
        }

        /**
         * Lists the days of the chosen month; a day past its end moves to its last day.
         */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the set year and month with day 1 are
            // used when the month length is read.
            calendar.clear();
            calendar.set(mStartYear + mYearView.getCurrentItem(), mMonthView.getCurrentItem(), 1);
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Clamp example: with index 30 (the 31st) selected and a 28-day February, count is 28
            // and the index becomes 27, the 28th.
            int day = Math.min(mDayView.getCurrentItem(), count - 1);
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                days.add(i + "日");
            }
            // The items are replaced before setCurrentItem, so the kept index refers to the new
            // list.
            mDayView.setItems(days);
            mDayView.setCurrentItem(day);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Dismissal is requested before the callback runs, so with auto-dismiss on the
                // listener runs with the dialog already closing.
                autoDismiss();
                if (mListener != null) {
                    // Indices map back to values: the year index adds mStartYear, and month and
                    // day each add 1, so January is reported as 1, as the listener contract
                    // states.
                    mListener.onSelected(getDialog(), mStartYear + mYearView.getCurrentItem(),
                            mMonthView.getCurrentItem() + 1, mDayView.getCurrentItem() + 1);
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完日期后回调，月份从 1 开始
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
