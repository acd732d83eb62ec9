/*
 * Walks the search screen reached from the home tab's search icon. It covers the hot words, the
 * fuzzy-match popup while typing, a submitted query leading to the results screen and on to a
 * game's detail, the blank-query prompt, and the stored history with its delete button. History
 * lives in the module's local store, so the test clears it first and does every read through
 * offMain. The search screen is opened twice from the same home fragment, and the second visit
 * shows the query submitted on the first. Rows of a RecyclerView are read only after the layout
 * helper has laid the list out at a fixed size.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteSearchActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ScanningActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteSearchBinding;
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager;
import com.dalvano.nest_tree.recovery.act.SearchRecoveryActivity;
import com.melvetix.gameplay.activity.GameDetailActivity;
import com.melvetix.gameplay.activity.MainTabActivity;
import com.melvetix.gameplay.databinding.FgShellHomeBinding;
import com.melvetix.gameplay.fragment.ShellHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The game search, opened from the home tab's search entry. */
public class NoteSearchTest extends NoteTest {

    /**
     * Forces a measure, where a spec of 0 means UNSPECIFIED with size 0, and a layout at 1000 by
     * 2000 pixels. This makes the list create and bind rows for its items, which texts and
     * findViewHolderForAdapterPosition then read.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * Idles one second first, because a click that follows another within a second is dropped. A
     * searchType of 1 is what the home entry passes.
     */
    private static NoteSearchActivity openFromHome(MainTabActivity main, FgShellHomeBinding home) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.ivSearch.performClick();
        NoteSearchActivity search = next(main);
        assertEquals(1, search.searchType);
        return search;
    }

    @Test
    public void hotAndFuzzyWordsHistoryAndASubmittedSearchOpenTheGame() {
        // The lambda returns null because offMain takes a Callable. History is cleared so the
        // first visit has none.
        offMain(() -> { DBManager.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllHistory(); return null; });
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Finds the home fragment among the tab screen's fragments and takes its view binding to
        // reach its icons.
        FgShellHomeBinding home = (FgShellHomeBinding) ((BaseFragment<?>) main.getSupportFragmentManager().getFragments().stream()
                .filter(ShellHomeFragment.class::isInstance).findFirst().get()).mBaseBinding;
        home.ivGoScan.performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        // The scan icon starts the scanner with slipcase_home_go_scan set to 1.
        assertEquals(1, scan.getIntExtra("slipcase_home_go_scan", 0));

        NoteSearchActivity search = openFromHome(main, home);
        ActNoteSearchBinding page = (ActNoteSearchBinding) search.binding;
        // Hot words arrive from the server, and six items are expected.
        waitUntil(() -> page.commonHotRecy.getAdapter().getItemCount() == 6);
        layout(page.commonHotRecy);
        assertTrue(texts(page.commonHotRecy), texts(page.commonHotRecy).contains("星海远征"));
        // There is no history yet, so its section stays hidden.
        assertEquals(View.GONE, page.rlHistoryLayout.getVisibility());

        page.etSearchContent.setText("蘑菇");
        // The fuzzy matches appear in a popup whose content view is the list, so the wait covers
        // both the popup and its first item.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getAdapter().getItemCount() > 0);
        PopupWindow fuzzy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout((RecyclerView) fuzzy.getContentView());
        // Exactly one match is expected for the typed word.
        assertEquals("蘑菇王国大冒险\n", texts(fuzzy.getContentView()));

        page.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchRecoveryActivity results = next(search);
        waitUntil(() -> results.getAdapter().getData().size() > 0);
        assertEquals("蘑菇王国大冒险", results.getAdapter().getData().get(0).getGame_name());
        RecyclerView list = results.findViewById(com.dalvano.nest_tree.recovery.R.id.commonRecy);
        layout(list);
        // The row has to be laid out first, or the view holder lookup finds nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameDetailActivity detail = next(results);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("蘑菇王国大冒险"));

        // Input of only spaces counts as empty and just shows a prompt.
        page.etSearchContent.setText("  ");
        page.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("暂无搜索内容", ShadowToast.getTextOfLatestToast());

        ActNoteSearchBinding again = (ActNoteSearchBinding) openFromHome(main, home).binding;
        waitUntil(() -> again.rlHistoryLayout.getVisibility() == View.VISIBLE);
        layout(again.commonRecy);
        // The earlier submit left one history entry, and the blank query left none.
        assertEquals("蘑菇\n", texts(again.commonRecy));
        again.ivDelete.performClick();
        // The delete icon empties the store, and after that the section is hidden.
        waitUntil(() -> offMain(() -> DBManager.Companion.getInstance(RuntimeEnvironment.getApplication()).queryHistoryList()).isEmpty());
        waitUntil(() -> again.llHistoryLayout.getVisibility() == View.GONE);
    }
}
