/*
 * Opens the recovery search with a preset query and checks the listed results, their paging state,
 * the tap through to a recovery detail, and the toast on a blank query. open builds the activity
 * with the two extras and runs it through setup, so each test starts with the search already
 * issued.
 */
package com.dalvano.nest_tree.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.recovery.act.RecoveryGameDeatilsActivity;
import com.dalvano.nest_tree.recovery.act.SearchRecoveryActivity;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recovery search, opened with the extras the recovery bag's search bar sets. */
public class SearchRecoveryTest extends AppTest {

    private static SearchRecoveryActivity open(String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRecoveryActivity.class)
                .putExtra("shell_home_search", 0)
                .putExtra("shell_recovery_search_content", content);
        return Robolectric.buildActivity(SearchRecoveryActivity.class, intent).setup().get();
    }

    @Test
    public void resultsShowWithRecoveryPricesAndTapOpensThatRecoveryDetail() {
        SearchRecoveryActivity search = open("Switch");
        RecyclerView list = search.findViewById(R.id.commonRecy);
        waitUntil(() -> search.getAdapter().getData().size() == 5);
        // The list gets an explicit measure and a 1000 by 2000 layout so that RecyclerView creates
        // and binds rows; without a size it would hold no child views, and texts would have
        // nothing to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("蘑菇王国大冒险") && shown.contains("节奏健身环"));
        assertTrue(shown, shown.contains("¥180.00 /预回收价"));
        assertTrue(shown, !shown.contains("星海远征"));
        // all five fit on the first page of 20, so loading more ends there
        assertEquals(LoadMoreStatus.End, search.getAdapter().getLoadMoreModule().getLoadMoreStatus());

        // The row is found by game id 203 rather than by a fixed position, so the check does not
        // depend on the order the server returns; findFirst().get() throws if 203 is missing.
        int row = search.getAdapter().getData().indexOf(search.getAdapter().getData().stream()
                .filter(g -> g.getGame_id() == 203).findFirst().get());
        // This works only after the layout above, because findViewHolderForAdapterPosition returns
        // null for rows that have not been laid out.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        RecoveryGameDeatilsActivity detail = next(search);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("/预回收价"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("荒野之息传说"));
    }

    @Test
    public void blankSearchSaysThereIsNothingToSearch() {
        SearchRecoveryActivity search = open("Switch");
        PasswordEditText field = search.findViewById(R.id.et_search_content);
        // Three spaces count as no content: the search action on them shows the empty-search
        // toast.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("暂无搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
