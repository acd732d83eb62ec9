/*
 * Drives the rental-period flow through real views under Robolectric. A goods dialog is shown with
 * two price tiers, its date field opens the nested calendar, and cells are tapped by date to probe
 * each rule through the toast it raises. A valid 30-day range is then confirmed back into the
 * goods dialog. Its confirm button hands start, end, day count and buy type to a listener that
 * records them in an array.
 */
package com.dalvano.nest_tree.lib_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common_entiy.shell.common.RentPriceEntity;
import com.dalvano.nest_tree.lib_dialog.double_date.DoubleDateDialog;
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rental-period calendar as the goods dialog opens it: the start must leave three days for
 * delivery, the period runs 7 to 30 days counted with both ends, and that count reaches the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalPeriodDialogTest {

    /**
     * The calendar opened from the goods dialog; tap searches its list.
     */
    private DoubleDateDialog dates;

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Builds a tier through setters, with the day count and price passed as text.
     */
    private static RentPriceEntity tier(String name, String days, String price) {
        RentPriceEntity entity = new RentPriceEntity();
        entity.setName(name);
        entity.setDay(days);
        entity.setRent_price(price);
        return entity;
    }

    /** Taps the calendar cell of today + offset; false when the calendar does not show it. */
    private boolean tap(int offset) {
        // The list is flat, but its adapter groups day cells into sections.
        RecyclerView recyclerView = dates.requireView().findViewById(R.id.rv_double_recy);
        DoubleDateAdapter adapter = (DoubleDateAdapter) recyclerView.getAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Matches the cell's getTime2 text against today plus offset in yyyy-MM-dd form.
                if (day(offset).equals(adapter.getChild(group, child).getTime2())) {
                    // Flat position = item count of all earlier groups, plus one for the group's
                    // leading item, plus the child index. For example, the third child of the
                    // second group, after a first group of 32 items, is 32 + 1 + 2 = 35.
                    int position = adapter.countGroupRangeItem(0, group - 1) + 1 + child;
                    // Scrolls first so the row is laid out and has a holder, and idling lets that
                    // layout pass run.
                    recyclerView.scrollToPosition(position);
                    shadowOf(Looper.getMainLooper()).idle();
                    // Clicks the real item view, so the adapter's own handler applies the rules,
                    // and idling afterwards flushes toasts and updates.
                    recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        // A date the calendar does not contain returns false without any tap.
        return false;
    }

    @Test
    public void periodRulesAndTheDayCountHandedToTheCart() {
        // A bare AppCompatActivity only hosts both dialogs through its fragment manager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<RentPriceEntity> tiers = new ArrayList<>();
        tiers.add(tier("7天", "7", "10"));
        tiers.add(tier("15天", "15", "8"));
        GoodsUseTimeDialog2 goods = new GoodsUseTimeDialog2(tiers);
        // Slots for start, end, days and buy type in the listener's order; zeros mean the listener
        // never ran.
        long[] confirmed = new long[4];
        goods.setOnConfirmClickListener((start, end, days, buyType) -> {
            confirmed[0] = start;
            confirmed[1] = end;
            confirmed[2] = days;
            confirmed[3] = buyType;
        });
        goods.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the calendar, which the goods dialog then exposes through its dialog field.
        goods.requireView().findViewById(R.id.tvDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dates = goods.dialog;
        assertNotNull(dates.getView());

        // Day 3 from today is refused for delivery time, while day 5 is accepted below.
        tap(3);
        assertEquals("请预留三天物流时间", ShadowToast.getTextOfLatestToast());
        // Yesterday may not be in the calendar at all, so the past-date toast is checked only when
        // such a cell exists.
        if (tap(-1)) {
            assertEquals("请选择有效日期", ShadowToast.getTextOfLatestToast());
        }

        // Clears the recorded toasts, so later counts and latest-text checks see only what
        // follows.
        ShadowToast.reset();
        tap(5);
        // Days 5 to 10 are 6 days with both ends counted, one short of the 7-day minimum.
        tap(10);
        assertEquals("租期最小7天", ShadowToast.getTextOfLatestToast());
        TextView confirm = dates.requireView().findViewById(R.id.tvConfirm);
        // A refused end leaves confirm disabled.
        assertFalse(confirm.isEnabled());
        ShadowToast.reset();
        // Day 11 gives 5 to 11, exactly 7 days inclusive, and must raise no toast.
        tap(11);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(5);
        // 5 to 35 would be 31 days, one over the 30-day maximum.
        tap(35);
        assertEquals("租期最长30天", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // 5 to 34 is 30 days inclusive, the longest span allowed.
        tap(34);
        assertEquals(0, ShadowToast.shownToastCount());
        // Confirming passes the range back, so the goods dialog's total shows the day count.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView totalDay = goods.requireView().findViewById(R.id.tvTotalDay);
        assertEquals("30天", totalDay.getText().toString());
        goods.requireView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Start and end come back as millisecond timestamps, compared by local calendar day.
        assertEquals(day(5), new SimpleDateFormat("yyyy-MM-dd").format(confirmed[0]));
        assertEquals(day(34), new SimpleDateFormat("yyyy-MM-dd").format(confirmed[1]));
        // The count that reaches the listener is the inclusive 30, not 34 minus 5.
        assertEquals(30, confirmed[2]);
        assertEquals(1, confirmed[3]);
    }
}
