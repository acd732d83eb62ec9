/*
 * Bottom dialog for picking a rental date range from a calendar grid that runs from now to three
 * months ahead. bindView builds the month groups, wires a seven-column grouped grid, sets default
 * dates and renders the price text from values given earlier through setPrice. Each tap goes
 * through onChildClick, which rejects invalid days, moves the start and end beans the adapter
 * highlights, checks the 7 to 30 day length and reports a valid range to the listener with false.
 * The confirm button reports the stored range with true and closes the dialog.
 */
package com.dalvano.nest_tree.lib_dialog.double_date;

import android.view.View;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.TimeUtils;
import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDoubleDateDialogBinding;
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup;
import com.dalvano.nest_tree.lib_dialog.double_date.impl.CalendarListener;
import com.dalvano.nest_tree.lib_dialog.double_date.util.LandiDateUtils;
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder;
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;
import com.dalvano.nest_tree.widget_ui.itemdecoration.GroupedGridLayoutManager;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * describe :双向日历
 */
public class DoubleDateDialog extends BaseBottomDialog implements GroupedRecyclerViewAdapter.OnChildClickListener, View.OnClickListener {
    /**
     * One CalendarGroup per month, handed to the adapter as its groups.
     */
    private List<CalendarGroup> mDateList = new ArrayList<>();
    private CalendarListener mCalendarListener;
    private DoubleDateAdapter doubleDateAdapter;
    private CommonDoubleDateDialogBinding commonDoubleDateDialogBinding;

    // 保存开始时间
    private CalendarBean startCalendarBean = new CalendarBean();
    //保存结束时间
    private CalendarBean endCalendarBean = new CalendarBean();
    //选中时间数据
    private CalendarBean calendarBean = new CalendarBean();
    //可选的最早开始时间
    private String startTime;
    private String totalPrice;
    private String current_rent_price;

    @Override
    public int getLayoutRes() {
        return R.layout.common_double_date_dialog;
    }

    @Override
    public void bindView(View v) {
        commonDoubleDateDialogBinding = CommonDoubleDateDialogBinding.bind(v);
        // Tapping the outer area closes the dialog.
        commonDoubleDateDialogBinding.lyOut.setOnClickListener(view -> {
            dismiss();
        });
        // 获取从当前时间到往后3个月的日期数据
        mDateList = LandiDateUtils.getDayList(LandiDateUtils.getNowTime(),
                LandiDateUtils.getFutureMonth(3));
        // RecyclerView设置分组适配器
        doubleDateAdapter = new DoubleDateAdapter(v.getContext());
        // 设置GridLayoutManager支持分组
        commonDoubleDateDialogBinding.rvDoubleRecy.setLayoutManager(new GroupedGridLayoutManager(v.getContext(),7, doubleDateAdapter));
        commonDoubleDateDialogBinding.rvDoubleRecy.setAdapter(doubleDateAdapter);

        doubleDateAdapter.setOnChildClickListener(this);

        commonDoubleDateDialogBinding.tvConfirm.setOnClickListener(this);
        commonDoubleDateDialogBinding.includeWeekTitleLayout.ivBack.setOnClickListener(this);
        // 默认开始时间为4天后，结束时间再往后6天
        Calendar cal = Calendar.getInstance();
        // For a start on day N the defaults are day N+4 and then day N+10, formatted as yyyy.M.d
        // without zero padding, the pattern every compareDate call in this class uses.
        cal.add(Calendar.DATE, 4);
        Date date2 = cal.getTime();
        startTime = new SimpleDateFormat("yyyy.M.d").format(date2);
        cal.add(Calendar.DATE, 6);
        Date date1 = cal.getTime();
        String endTime = new SimpleDateFormat("yyyy.M.d").format(date1);
        // The adapter is given the same bean instances this class holds, so it highlights whatever
        // start and end the click handler later assigns.
        doubleDateAdapter.setStartCalendarBean(startCalendarBean);
        doubleDateAdapter.setEndCalendarBean(endCalendarBean);
        // Presetting the range lets confirm be checked even before any tap.
        calendarBean.setStartDate(startTime);
        calendarBean.setEndDate(endTime);
        doubleDateAdapter.setGroupList(mDateList);

        //设置价格
        SpannableStringUtils.with(commonDoubleDateDialogBinding.tvDisplayPrice)
                .append("¥" + totalPrice)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_main))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
                .append(" (¥0/天)".replace("0", String.valueOf(current_rent_price)))
                .setForegroundColor(getContext().getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .create();
    }


    /**
     * Returns null until bindView has run.
     */
    public TextView getTvPrice() {
        return commonDoubleDateDialogBinding.tvDisplayPrice;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Without a listener, taps are ignored entirely and no selection is drawn.
        if (mCalendarListener == null) {
            return;
        }
        // Kept so that each rejected tap below can restore the previous selection.
        CalendarBean lastCalendarBean = calendarBean;
        // 获取选中日期bean
        calendarBean = doubleDateAdapter.getChild(groupPosition, childPosition);
        // 点击无效日期
        if (!calendarBean.isFuture() && !calendarBean.isToday()) {
            ToastUtils.show("请选择有效日期");
            calendarBean = lastCalendarBean;
            return;
        }
        // By the check below, a result of 1 means the tapped date is earlier than the earliest
        // allowed start.
        int startEndTime = TimeUtils.compareDate(startTime,
                calendarBean.getTime(), "yyyy.M.d");
        // 点击日期早于可选的最早开始时间
        if (startEndTime == 1) {
            ToastUtils.show("请预留三天物流时间");
            calendarBean = lastCalendarBean;
            return;
        }
        // 距今不超过3天的日期无效
        long day = Integer.parseInt(TimeUtils.getDayDiff(
                com.blankj.utilcode.util.TimeUtils.getNowString(),
                calendarBean.getTime2())
        );
        // The day count runs from now to the tapped date, so any date up to 3 days out is
        // rejected.
        if (day <= 3) {
            ToastUtils.show("请选择有效日期");
            calendarBean = lastCalendarBean;
            return;
        }

        // 点击的是有效日期
        if (calendarBean != null && calendarBean.getDay() != -1) {
            // 已选开始时间，尚未选结束时间
            if (startCalendarBean != null && (startCalendarBean == null || endCalendarBean == null)) {
                // 小于开始时间--选为当前--开始时间
                if (TimeUtils.compareDate(startCalendarBean.getTime(),
                        calendarBean.getTime(), "yyyy.M.d") == 1) {
                    // A tap earlier than the start turns the old start into the end, copied into a
                    // fresh bean, and makes the tapped day the new start, so start always stays
                    // before end.
                    endCalendarBean = new CalendarBean();
                    endCalendarBean.changeData(startCalendarBean);
                    startCalendarBean = calendarBean;
                    doubleDateAdapter.setStartCalendarBean(startCalendarBean);
                    doubleDateAdapter.setEndCalendarBean(endCalendarBean);
                    doubleDateAdapter.notifyDataChanged();
                    //大于开始时间
                } else {
                    // 选择的日期不同于开始时间
                    if (!startCalendarBean.equals(calendarBean)) {
                        // A later day becomes the end; tapping the start day again changes
                        // nothing.
                        endCalendarBean = calendarBean;
                        doubleDateAdapter.setEndCalendarBean(endCalendarBean);
                        doubleDateAdapter.notifyDataChanged();
                    }
                }
                // 再次点击重置
            } else {
                // The condition above comes down to "start set and end not set", so this branch
                // runs when there is no start or when both ends are already set; the tap then
                // begins a new range.
                startCalendarBean = calendarBean;
                endCalendarBean = null;
                // 更新适配器数据
                doubleDateAdapter.setStartCalendarBean(startCalendarBean);
                doubleDateAdapter.setEndCalendarBean(endCalendarBean);
                doubleDateAdapter.notifyDataChanged();
            }
        } else if (calendarBean != null && !calendarBean.isFuture()) {
            calendarBean.getDay();
        }
        // 赋值时间
        if (startCalendarBean != null) {
            // With no end the range is one day long, so start equals end and the length check
            // below is skipped without notifying the listener.
            if (endCalendarBean == null) {
                // 选择当天
                calendarBean.setStartDate(startCalendarBean.getTime());
                calendarBean.setEndDate(startCalendarBean.getTime());
            } else {
                // 选择多天
                calendarBean.setStartDate(startCalendarBean.getTime());
                calendarBean.setEndDate(endCalendarBean.getTime());
            }

            // Confirm is enabled once any start exists; it is disabled again only when a length
            // check fails.
            commonDoubleDateDialogBinding.tvConfirm.setEnabled(true);
            // 起止时间不同时校验租期
            if (!calendarBean.getStartDate().equals(calendarBean.getEndDate())) {
                //租期小于7天
                if (Integer.parseInt(TimeUtils.getDayDiff(
                        startCalendarBean.getTime2(),
                        endCalendarBean.getTime2())
                ) < 7) {
                    // For example, a start on day 5 and an end on day 9 give 4 days, so the end is
                    // cleared and the start is kept.
                    ToastUtils.show("租期最小7天");
                    endCalendarBean = null;
                    // 更新适配器数据
                    doubleDateAdapter.setStartCalendarBean(startCalendarBean);
                    doubleDateAdapter.setEndCalendarBean(endCalendarBean);
                    doubleDateAdapter.notifyDataChanged();
                    commonDoubleDateDialogBinding.tvConfirm.setEnabled(false);
                } else if (Integer.parseInt(TimeUtils.getDayDiff(
                        startCalendarBean.getTime2(),
                        endCalendarBean.getTime2())) > 30) {
                    // 提示租最长30天
                    ToastUtils.show("租期最长30天");
                    // Ranges over 30 days are dropped the same way as ranges under 7.
                    endCalendarBean = null;
                    // 更新适配器数据
                    doubleDateAdapter.setStartCalendarBean(startCalendarBean);
                    doubleDateAdapter.setEndCalendarBean(endCalendarBean);
                    doubleDateAdapter.notifyDataChanged();
                    commonDoubleDateDialogBinding.tvConfirm.setEnabled(false);
                } else {
                    // Ranges of 7 to 30 days are reported live with false, which marks them as not
                    // yet confirmed.
                    mCalendarListener.onSelectDate(calendarBean, false);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == commonDoubleDateDialogBinding.tvConfirm) {
            int startEndTime = TimeUtils.compareDate(calendarBean.getStartDate(),
                    calendarBean.getEndDate(), "yyyy.M.d");
            // Only a result of 3 from compareDate is accepted; any other result shows a toast and
            // keeps the dialog open.
            if (startEndTime != 3) {
                ToastUtils.show("请选择有效租期");
                return;
            }
            // The dialog is dismissed first, and the listener then gets the range with true.
            dismiss();
            if (mCalendarListener != null) {
                mCalendarListener.onSelectDate(calendarBean, true);
            }
        }

        // The back icon closes the dialog without notifying the listener.
        if (v == commonDoubleDateDialogBinding.includeWeekTitleLayout.ivBack) {
            dismiss();
        }
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.mCalendarListener = calendarListener;
    }

    /**
     * Both values are read only once, when bindView builds the price text, so this must be called
     * before the view is bound.
     */
    public void setPrice(String totalPrice, String current_rent_price) {
        this.totalPrice = totalPrice;
        this.current_rent_price = current_rent_price;

    }

    /**
     * The times are epoch milliseconds formatted as yyyy.M.d. The end bean is recreated if a click
     * cleared it, so the range always has both ends set after this call.
     */
    public void setTimes(long startTime, long endTime) {
        this.startTime = new SimpleDateFormat("yyyy.M.d").format(startTime);
        startCalendarBean.setTime(this.startTime);
        if (null == endCalendarBean) {
            endCalendarBean = new CalendarBean();
        }
        endCalendarBean.setTime(new SimpleDateFormat("yyyy.M.d").format(endTime));
    }
}
