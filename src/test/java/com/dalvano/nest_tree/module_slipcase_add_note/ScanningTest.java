/*
 * Tests scanning a picture picked from the album, reached two ways: the end icon of the
 * book-choosing screen's search field, and the home tab's route with its scan extra. A barcode
 * leads to the book search screen with results, and the scanner then finishes. A picture without a
 * code shows a failure toast, and the scanner stays open.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ChooseNoteBookActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ScanningActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActChooseNoteBookBinding;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scanning a picked picture for a QR code or barcode. */
public class ScanningTest extends NoteTest {

    @Test
    public void aBookBarcodeOpensTheBookSearchWithItsIsbn() throws Exception {
        signIn("13800000021");
        ChooseNoteBookActivity choose = Robolectric.buildActivity(ChooseNoteBookActivity.class).setup().get();
        // The search box's scan icon, at the field's end while it is empty.
        PasswordEditText field = ((ActChooseNoteBookBinding) choose.binding).etSearchContent;
        // The centre of the end compound drawable. For example, width 500, end padding 20 and an
        // icon 40 wide give x = 500 - 20 - 20 = 460.
        float x = field.getWidth() - field.getPaddingEnd() - field.getCompoundDrawablesRelative()[2].getIntrinsicWidth() / 2f;
        // Only an up event is sent, at that x and half the field's height.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, field.getHeight() / 2f, 0));
        ScanningActivity scanning = next(choose);
        tap(scanning, "相册");
        pick(scanning, picture("isbn_barcode.png"));
        // peek leaves the intent in place, so next below can still take it once decoding has
        // started the search.
        waitUntil(() -> shadowOf(scanning).peekNextStartedActivity() != null);

        SearchListActivity results = next(scanning);
        waitUntil(() -> shown(results).contains("苏青"));
        assertTrue(shown(results).contains("小王子的星球"));
        assertTrue(scanning.isFinishing());
    }

    @Test
    public void aPictureWithoutCodeFailsFromTheHomeScanEntry() throws Exception {
        // The home tab's scan entry.
        ARouter.getInstance().build("/add_note/ScanningActivity").withInt("slipcase_home_go_scan", 1)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class, intent).setup().get();
        // goScan carries the route's slipcase_home_go_scan extra.
        assertEquals(1, scanning.goScan);
        tap(scanning, "相册");
        pick(scanning, picture("ocr_page.png"));
        // String.valueOf turns the null text, seen before any toast, into a string that never
        // matches.
        waitUntil(() -> "识别失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The scanner stays open for another try.
        assertFalse(scanning.isFinishing());
    }
}
