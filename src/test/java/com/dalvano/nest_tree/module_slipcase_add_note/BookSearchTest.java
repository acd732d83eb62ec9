/*
 * Checks the book search results screen and the hand-made book form against the test server. The
 * search screen takes its query from the shared static bundle, which is set before the activity is
 * built so the value is there when the screen starts. Tapping a result puts that book on the
 * account's shelf, records it in the module's local history store and closes the screen. The form
 * is filled one field at a time, and each tap of done is expected to name the first field still
 * missing: cover, then name, author, press and publication date.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.module_slipcase_add_note.act.CreateManuallyBookActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.SearchListActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Book search results, adding a book to the shelf, and creating a book by hand. */
public class BookSearchTest extends NoteTest {

    private SearchListActivity search(String content) {
        // As the scan screen hands on the decoded text.
        BundleAction.defaultBundle.putString("slipcase_add_note_search_content", content);
        // setup runs the screen through create, start and resume, so the query has been read
        // before this returns.
        return Robolectric.buildActivity(SearchListActivity.class).setup().get();
    }

    @Test
    public void aTappedResultGoesOnTheShelf() {
        signIn("13800000031");
        SearchListActivity results = search("林晓");
        // Results arrive asynchronously; the wait ends when the first expected title is shown.
        waitUntil(() -> shown(results).contains("山间的四季"));
        assertTrue(shown(results).contains("山海之间\n"));

        RecyclerView list = results.findViewById(R.id.common_recy);
        // Row 1, the second result, is book 5 in the server's data, as the shelf check below
        // shows.
        list.getChildAt(1).performClick();
        waitUntil(() -> server.user("13800000031").getAsJsonArray("shelf").size() == 1);
        assertEquals(5, server.user("13800000031").getAsJsonArray("shelf").get(0).getAsInt());
        // The history row is keyed by the book id as a string, and it is read off the main thread
        // as the Room store requires.
        waitUntil(() -> offMain(() -> DBManager.Companion.getInstance(RuntimeEnvironment.getApplication()).queryBookHistory("5")).size() == 1);
        waitUntil(results::isFinishing);
    }

    @Test
    public void aBookCreatedByHandNeedsEveryField() throws Exception {
        // The token is kept so the shelf can be read back through the API at the end.
        String token = signIn("13800000032").getUser_access_token();
        SearchListActivity results = search("山");
        waitUntil(() -> shown(results).contains("山海之间"));
        tap(results, "没有找到想要的书？手动创建书籍");
        CreateManuallyBookActivity create = next(results);

        tap(create, "完成");
        assertEquals("请选择书本封面", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.iv_book_conver).performClick();
        // Lets the main looper run so the picture-source dialog is showing before its option is
        // looked up.
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        pick(create, picture("ocr_page.png"));

        tap(create, "完成");
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_book_name)).setText("随笔集");
        tap(create, "完成");
        assertEquals("请输入作者", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_author_name)).setText("培根");
        tap(create, "完成");
        assertEquals("请输入出版社", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_press_name)).setText("海边出版社");
        tap(create, "完成");
        assertEquals("请输入出版时间", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.tv_pub_time).performClick();
        // Confirms the date dialog without changing it, so whatever date it starts on is the one
        // taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        tap(create, "完成");

        waitUntil(() -> server.user("13800000032").getAsJsonArray("shelf").size() == 1);
        // Gson turns the typed shelf data back into a JSON tree, so fields can be checked by their
        // server names.
        JsonArray shelf = new Gson().toJsonTree(SlipcaseApiUtil.noteApi()
                .bookRack(Collections.singletonMap("accesstoken", token))
                .blockingFirst().getData()).getAsJsonArray();
        assertEquals("随笔集", shelf.get(0).getAsJsonObject().get("book_name").getAsString());
        // Only the shape of the chosen date is checked (a four-digit year, month and day), since
        // the test does not set the date the dialog starts on.
        assertTrue(shelf.get(0).getAsJsonObject().get("publish_year").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        waitUntil(create::isFinishing);
    }
}
