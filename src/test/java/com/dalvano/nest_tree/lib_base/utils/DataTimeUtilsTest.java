/*
 * Checks two DataTimeUtils helpers. The relative-day cases are built from the current clock, so
 * they hold on whatever day the test runs.
 */
package com.dalvano.nest_tree.lib_base.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** The day counts behind rental prices and the day labels of the pickup slots. */
public class DataTimeUtilsTest {

    /**
     * The date offset days from now, in the form the label helper is asked to parse; adding to
     * DAY_OF_MONTH rolls over month and year ends.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Test
    public void rentalDaysCountBothEndsInSecondsOrMillis() {
        long start = 1_700_000_000L;
        // Both ends count, so equal instants give 1 day.
        assertEquals(1, DataTimeUtils.countDaysInclusive(start, start));
        // Six 86,400-second days apart gives 7 days, not 6.
        assertEquals(7, DataTimeUtils.countDaysInclusive(start, start + 6 * 86_400L));
        // The same instants in milliseconds must give the same 7.
        assertEquals(7, DataTimeUtils.countDaysInclusive(start * 1000, (start + 6 * 86_400L) * 1000));
    }

    @Test
    public void pickupDaysNearTodayGetRelativeNames() {
        assertEquals("今天", DataTimeUtils.getRelativeDayLabel(day(0), "yyyy-MM-dd"));
        assertEquals("明天", DataTimeUtils.getRelativeDayLabel(day(1), "yyyy-MM-dd"));
        assertEquals("后天", DataTimeUtils.getRelativeDayLabel(day(2), "yyyy-MM-dd"));
        // Text that cannot be parsed gets null instead of a label.
        assertEquals(null, DataTimeUtils.getRelativeDayLabel("not a date", "yyyy-MM-dd"));
    }
}
