/*
 * Feeds a grouped RecyclerView with months. Each CalendarGroup becomes a header row showing its
 * title, followed by its day cells, with no footer. The start and end beans are set apart from the
 * list and affect only later binds: setGroupList calls notifyDataChanged, but the range setters do
 * not, so a new selection shows only after the list is refreshed. Each day cell is coloured by
 * comparing its date with the chosen start and end. The two ends get a solid highlight, days
 * strictly between them a light fill, and other days a text colour that depends on whether they
 * are past.
 */
package com.dalvano.nest_tree.lib_dialog.double_date.ad;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup;
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder;
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 双向日历适配器：每月一个标题，下面是日期格子；起止日期高亮，中间的日期浅色铺底
 */
public class DoubleDateAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The list starts empty so the group count is zero before data arrives.
     */
    private List<CalendarGroup> groupList = new ArrayList<>();
    private CalendarBean startCalendarBean;
    private CalendarBean endCalendarBean;

    public DoubleDateAdapter(Context context) {
        super(context);
    }

    public void setGroupList(List<CalendarGroup> groupList) {
        this.groupList = groupList;
        // The list is stored by reference, so later changes to it show only after another refresh.
        notifyDataChanged();
    }

    public void setStartCalendarBean(CalendarBean startCalendarBean) {
        this.startCalendarBean = startCalendarBean;
    }

    public void setEndCalendarBean(CalendarBean endCalendarBean) {
        this.endCalendarBean = endCalendarBean;
    }

    public CalendarBean getChild(int groupPosition, int childPosition) {
        // Positions outside the lists throw IndexOutOfBoundsException.
        return groupList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_double_date_month;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is needed, since hasFooter always returns false.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_double_date_day;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tvMonthTitle, groupList.get(groupPosition).getTitle());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CalendarBean bean = getChild(groupPosition, childPosition);
        if (bean.getDay() == -1) {
            // Filler cells before the 1st are blank and take no taps.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.setText(R.id.tvDay, "");
            // The text and background are reset because holders are recycled; a cell that last
            // showed a highlighted day would otherwise keep its colour.
            holder.get(R.id.tvDay).setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        holder.setText(R.id.tvDay, String.valueOf(bean.getDay()));
        // equals compares year, month and day, so a bean from a rebuilt list still counts as an
        // end; a null start or end never matches.
        boolean edge = bean.equals(startCalendarBean) || bean.equals(endCalendarBean);
        // Zero-padded yyyy-MM-dd strings sort in date order, for example month 03 sorts before 10,
        // which 3 against 10 would not. The comparisons are strict, so the ends are excluded, and
        // both ends must be set, so a single chosen day shows no fill.
        boolean inRange = startCalendarBean != null && endCalendarBean != null
                && startCalendarBean.getTime2() != null && endCalendarBean.getTime2() != null
                && bean.getTime2().compareTo(startCalendarBean.getTime2()) > 0
                && bean.getTime2().compareTo(endCalendarBean.getTime2()) < 0;
        int textColor;
        int background;
        if (edge) {
            textColor = ContextCompat.getColor(mContext, R.color.white);
            background = ContextCompat.getColor(mContext, R.color.color_5FC1C7);
        } else {
            // Today and later days use the normal text colour, and past days use the hint colour.
            textColor = ContextCompat.getColor(mContext, bean.isFuture() || bean.isToday()
                    ? R.color.common_text_color : R.color.text_color_hint);
            background = inRange ? ContextCompat.getColor(mContext, R.color.double_date_range_color) : Color.TRANSPARENT;
        }
        // Colour and background are set on every bind, so a recycled holder never keeps a previous
        // day's look.
        holder.setTextColor(R.id.tvDay, textColor);
        holder.get(R.id.tvDay).setBackgroundColor(background);
    }
}
