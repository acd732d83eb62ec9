/*
 * Follows a pick on the book chooser from the note screen and back to it. Two books go on the
 * shelf through the API. The note screen is started with the values the camera screen would leave
 * in the static bundle, and the chooser opened from it first lists the shelf. A search replaces
 * the list with server results and empties the search box; tapping a result closes the chooser at
 * once and fills the note's book card. The pick is then read back through the add-note service
 * that ARouter finds.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy;
import com.dalvano.nest_tree.common.service.note.AddNoteService;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.module_slipcase_add_note.act.AddNoteActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ChooseNoteBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Choosing the book of a note: the shelf, a search, the pick handed to the note screen. */
public class ChooseNoteBookTest extends NoteTest {

    @Test
    public void aPickedBookFillsTheNote() throws Exception {
        String token = signIn("13800000041").getUser_access_token();
        // Books 1 and 2 make up the shelf, and the chooser's first listing shows their titles.
        for (int bookId : new int[]{1, 2}) {
            Map<String, Object> shelve = new HashMap<>();
            shelve.put("accesstoken", token);
            shelve.put("book_id", bookId);
            SlipcaseApiUtil.noteApi().createRack(shelve).blockingFirst();
        }
        // As the camera screen opens the note for a picture excerpt.
        BundleAction.defaultBundle.putBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW", true);
        // Passes one picture path under the key the note screen reads its pictures from.
        BundleAction.defaultBundle.putStringArrayList("slipcase_add_note_to_ucrop_bitmap",
                new ArrayList<>(Collections.singletonList(picture("ocr_page.png"))));
        AddNoteActivity note = Robolectric.buildActivity(AddNoteActivity.class).setup().get();
        note.findViewById(R.id.iv_add_book).performClick();
        ChooseNoteBookActivity choose = next(note);
        waitUntil(() -> shown(choose).contains("时间的河流"));
        assertTrue(shown(choose).contains("山海之间"));

        EditText search = choose.findViewById(R.id.et_search_content);
        search.setText("山");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shown(choose).contains("山间的四季"));
        // The results replace the shelf listing rather than adding to it, so the shelf title must
        // disappear.
        waitUntil(() -> !shown(choose).contains("时间的河流"));
        // The search box is emptied once the search is sent.
        assertEquals("", search.getText().toString());

        RecyclerView list = choose.findViewById(R.id.common_recy);
        list.getChildAt(1).performClick();
        // This is checked without a wait, so the tap closes the chooser synchronously.
        assertTrue(choose.isFinishing());
        // The book card shows title, author, press and year on separate lines.
        assertTrue(shown(note).contains("山间的四季\n林晓\n长河出版社\n2023 出版"));
        assertFalse(shown(note).contains("时间的河流"));

        // The pick is kept in the module's store, which the add-note service hands out.
        AddNoteService service = ARouter.getInstance().navigation(AddNoteService.class);
        // The store is read off the main thread, and the write happens asynchronously, so the test
        // waits until two entries are there.
        waitUntil(() -> offMain(service::getBookList).size() == 2);
        List<BookInfoEntiy> books = offMain(service::getBookList);
        // Slot 0 is empty and the picked book sits in slot 1.
        assertNull(books.get(0));
        assertEquals(5, books.get(1).getBook_id());
    }
}
