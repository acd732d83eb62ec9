/*
 * Bottom sheet for choosing a rental period and its price. Each RentPriceEntity becomes a tappable
 * day chip in lyCheckData, and each chip's child index matches its list index. tvDayClick turns a
 * chip into a price, a day count, a start four days from now, an end time and a buyType, and the
 * confirm button passes these values to OnConfirmClickListener. Tapping the date line opens a
 * DoubleDateDialog, and a forced pick there hides the chips and prices the chosen span instead.
 * The public time and day fields are shared state that is cleared on dismiss, so setTime must be
 * called before bindView for the cart path to show an earlier choice again.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.common_entiy.shell.common.RentPriceEntity;
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.TimeUtils;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogGoodsDateBinding;
import com.dalvano.nest_tree.lib_dialog.double_date.DoubleDateDialog;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.impl.CalendarListener;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

public class GoodsUseTimeDialog2 extends BaseBottomDialog implements View.OnClickListener {

    public DoubleDateDialog dialog;

    // 这个毫秒数一天的毫米数
    public static long totalMilli24 = 24 * 60 * 60 * 1000;
    @NonNull
    private DialogGoodsDateBinding dialogBinding;
    /**
     * Per-day price of the chosen tier, or the whole price when that tier's day is 0.
     */
    private double current_rent_price;
    public long startTime = 0L;
    public long endTime = 0L;
    public int totalDay = 0;
    private List<RentPriceEntity> rentPriceList;
    private String totalPrice;
    public boolean isCartShow;

    private OnConfirmClickListener onConfirmClickListener;
    //1=按天计价，2=不按天计价
    public int buyType = 1;

    /**
     * Every chip shares this listener, so any chip tap ends in tvDayClick.
     */
    private final View.OnClickListener dataCheckListener = view -> {
        onDataCheck(view);
    };

    private void onDataCheck(View view) {
        tvDayClick(view);
    }

    /**
     * Formats every displayed price with two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    /**
     * The summary row is hidden while totalDay is 0; otherwise it shows the day count and a
     * two-colour line with the start and end dates formatted as month and day.
     */
    private void showData(Context context) {
        dialogBinding.lyShowData.setVisibility(totalDay == 0 ? View.GONE : View.VISIBLE);
        dialogBinding.tvTotalDay.setText(MessageFormat.format("{0}天", totalDay));

        SpannableStringUtils.with(dialogBinding.tvDate)
                .append(DataTimeUtils.formatTime(startTime, "MM月dd日", false))
                .setForegroundColor(context.getResources().getColor(R.color.text_color_primary)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_16), true)
                .append("租 － ").setForegroundColor(context.getResources().getColor(R.color.text_color_hint)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append(DataTimeUtils.formatTime(endTime, "MM月dd日", false))
                .setForegroundColor(context.getResources().getColor(R.color.text_color_primary)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_16), true)
                .append("还").setForegroundColor(context.getResources().getColor(R.color.text_color_hint)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .create();


    }

    /**
     * The per-day suffix is built by replacing the "0" in its template with one_price, e.g. price
     * "30.00" with one_price "10.00" gives "¥30.00 (¥10.00/天)". When buyType is 2 the suffix is
     * empty.
     */
    private void showPrice(String price, TextView tvPrice, String one_price) {
        SpannableStringUtils.with(tvPrice).append("¥" + price)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_main)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
                .append(buyType == 2 ? "" : " (¥0/天)".replace("0", one_price)).setForegroundColor(getContext().getResources().getColor(R.color.text_color_hint)).setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .create();

    }

    /**
     * rentPriceList must be non-empty before bindView, which inflates one chip per entry and
     * indexes the list directly.
     */
    public GoodsUseTimeDialog2(List<RentPriceEntity> rentPriceList) {
        this.rentPriceList = rentPriceList;
    }

    public GoodsUseTimeDialog2(List<RentPriceEntity> rentPriceList, boolean isCartShow) {
        this.rentPriceList = rentPriceList;
        this.isCartShow = isCartShow;

    }

    /**
     * Marks only the tapped chip as selected and reads the entry at the same index. For example,
     * day "3" with price "10" gives buyType 1, totalPrice "30.00", a start four days from now and
     * an end two days after the start. Day "0" with price "99" gives buyType 2, totalPrice "99.00"
     * and totalDay 0, which hides the summary. A view that is not a chip leaves selectDay at 0 and
     * keeps the previous price.
     */
    private void tvDayClick(View view) {
        int selectDay = 0;
        for (int i = 0; i < dialogBinding.lyCheckData.getChildCount(); i++) {
            View v = dialogBinding.lyCheckData.getChildAt(i);
            v.setSelected(v == view);
            if (v == view) {
                current_rent_price = Double.parseDouble(rentPriceList.get(i).getRent_price());
                String day = rentPriceList.get(i).getDay();
                Objects.requireNonNull(day);
                // A null day throws NullPointerException here, and a non-numeric day makes
                // parseInt throw NumberFormatException.
                selectDay = Integer.parseInt(day);
            }
        }
        //天数为0时不按天计价
        buyType = selectDay == 0 ? 2 : 1;
        //重新计算总价格
        totalPrice = df.format(selectDay != 0 ? selectDay * current_rent_price : current_rent_price);
        //当前天数
        totalDay = selectDay;

        //进来的时起始时间 为四天后
        startTime = System.currentTimeMillis() + 4 * totalMilli24;
        //根据天数 计算机算出结束时间
        endTime = startTime + (totalMilli24 * (selectDay - 1));

        //初始默认时间
        showPrice(totalPrice, dialogBinding.tvPrice, df.format(current_rent_price));
        // Redraws the date summary using the times computed above.
        showData(view.getContext());
    }

    @Override
    public void bindView(View view) {
        dialogBinding = DialogGoodsDateBinding.bind(view);
        //初始化价格          设置拼缀天数
        for (RentPriceEntity rentPriceEntity : rentPriceList) {
            //获取当前价格天数
            TextView v = (TextView) getLayoutInflater().inflate(R.layout.day_text, dialogBinding.lyCheckData, false);
            v.setText(rentPriceEntity.getName());
            v.setTag(rentPriceEntity.getDay());
            // Chips are added in list order, which tvDayClick relies on to map a child index back
            // to its entry.
            dialogBinding.lyCheckData.addView(v);
            v.setOnClickListener(dataCheckListener);
        }
        dialogBinding.tvDate.setOnClickListener(this);
        dialogBinding.lyShowData.setVisibility(View.GONE);

        // The confirm label depends only on whether the host activity's simple class name contains
        // "GameDetail".
        if (getHostActivity().getClass().getSimpleName().contains("GameDetail")) {
            dialogBinding.tvConfirm.setText("加入购物车");
        } else {
            dialogBinding.tvConfirm.setText("确认");
        }
        dialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnConfirmClickListener must be called before
                // this button can be tapped.
                onConfirmClickListener.onConfirmClick(startTime, endTime, totalDay, buyType);
                dismiss();
            }
        });

        //表示是否是购物车，购物车进入时，是期望直接回显当前时间价格
        if (isCartShow) {
            // Cart path with times given through setTime: the day count is derived from them, and
            // the chip whose day equals that count is selected.
            if (startTime > 0 && endTime > 0) {
                totalDay = TimeUtils.getDaysBetween(startTime, endTime);
                //设置天数，
                for (int i = 0; i < rentPriceList.size(); i++) {
                    if (Objects.equals(rentPriceList.get(i).getDay(), String.valueOf(totalDay))) {
                        // tvDayClick recomputes start and end from the current time, so the given
                        // times are saved first and restored after the call.
                        long givenStart = startTime;
                        long givenEnd = endTime;
                        tvDayClick(dialogBinding.lyCheckData.getChildAt(i));
                        startTime = givenStart;
                        endTime = givenEnd;
                    }
                    // On the last pass the summary is redrawn with the restored times. If no tier
                    // matches, no chip is selected and totalPrice keeps its earlier value.
                    if (i == rentPriceList.size() - 1) {
                        showData(dialogBinding.tvDate.getContext());
                    }
                }
            } else {
                //默认选择最后一项。
                tvDayClick(dialogBinding.lyCheckData.getChildAt(rentPriceList.size() - 1));
            }
        } else {
            // Outside the cart path the first chip is selected by default.
            tvDayClick(dialogBinding.lyCheckData.getChildAt(0));
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_goods_date;
    }

    @Override
    public void onClick(View v) {
        // The date picker is created once and kept, so its listener is attached only on first use;
        // later taps reuse the same instance.
        if (v == dialogBinding.tvDate) {
            if (dialog == null) {
                dialog = new DoubleDateDialog();
                dialog.setCalendarListener(new CalendarListener() {
                    @Override
                    public void onSelectDate(CalendarBean calendarBean, boolean isForce) {
                        // A non-forced pick only previews prices in the date dialog. Each tier
                        // with a non-zero day no longer than the span writes over the price, so
                        // the last such tier in list order wins. For example, with a 3-day tier at
                        // 10 listed before a 7-day tier at 8, an 8-day span shows "64.00".
                        if (!isForce) {
                            for (RentPriceEntity rentPriceEntity : rentPriceList) {
                                int selectDay = Integer.parseInt(rentPriceEntity.getDay());
                                long startTimeCalendarBean = DataTimeUtils.parseToMillis(calendarBean.getStartDate(), "yyyy.MM.dd");
                                long endTimeCalendarBean = DataTimeUtils.parseToMillis(calendarBean.getEndDate(), "yyyy.MM.dd");
                                int calendarDay = (int) DataTimeUtils.countDaysInclusive(startTimeCalendarBean, endTimeCalendarBean);
                                if (calendarDay >= selectDay && selectDay != 0) {
                                    showPrice(df.format(calendarDay * Double.parseDouble(rentPriceEntity.getRent_price())), dialog.getTvPrice(), rentPriceEntity.getRent_price());
                                }
                            }
                        } else {
                            // A forced pick commits the choice: the chips are hidden, the picked
                            // times and day count replace the chip values, and buyType is set to
                            // 1. The same last-matching-tier rule then sets the price, and if no
                            // tier qualifies the earlier price remains.
                            dialogBinding.lyCheckData.setVisibility(View.GONE);
                            startTime = DataTimeUtils.parseToMillis(calendarBean.getStartDate(), "yyyy.MM.dd");
                            endTime = DataTimeUtils.parseToMillis(calendarBean.getEndDate(), "yyyy.MM.dd");
                            totalDay = (int) DataTimeUtils.countDaysInclusive(startTime, endTime);
                            buyType = 1;
                            //遍历看看是哪一个价格区间。
                            for (RentPriceEntity rentPriceEntity : rentPriceList) {
                                int selectDay = Integer.parseInt(rentPriceEntity.getDay());
                                if (totalDay >= selectDay && selectDay != 0) {
                                    current_rent_price = Double.parseDouble(rentPriceEntity.getRent_price());
                                    totalPrice = df.format(current_rent_price * totalDay);
                                    showPrice(totalPrice, dialogBinding.tvPrice, df.format(current_rent_price));
                                }
                            }
                            showData(dialogBinding.tvDate.getContext());

                        }
                    }
                });
            }
            // Each time the date dialog opens, it is seeded with the current times and prices.
            dialog.setTimes(startTime, endTime);
            dialog.setPrice(totalPrice,df.format(current_rent_price));
            dialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Resets the shared fields so a reused instance starts clean. buyType 0 matches neither 1
        // nor 2 until a chip or date pick sets it again.
        super.onDismiss(dialog);
        totalDay = 0;
        //归0
        startTime = 0;
        endTime = 0;
        buyType = 0;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Both values must be greater than 0 and set before bindView for the cart path to use them;
     * otherwise the last chip is chosen.
     */
    public void setTime(long start, long end) {
        startTime = start;
        endTime = end;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(long startTime, long endTime, int day, int buyType);
    }
}
