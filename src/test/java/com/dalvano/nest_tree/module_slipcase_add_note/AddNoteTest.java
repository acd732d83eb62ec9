/*
 * Drives the add-note flow end to end against the test server. Each test signs in one account,
 * puts book 3 on its shelf through the note API, enters the camera screen by one of its two
 * entries, and picks pictures to reach the note screen. The note then gets its book from the
 * chooser screen and its idea and page from the edit fields, and is saved with the done button.
 * The tests read the stored note back from the server's record for the account.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.module_slipcase_add_note.act.AddNoteActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.CameraActivity;
import com.dalvano.nest_tree.module_slipcase_add_note.act.ChooseNoteBookActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Adding a note from the camera screen: recognised text or the picture itself. */
public class AddNoteTest extends NoteTest {

    /**
     * Both tests use this account, and keptNote reads the notes stored under it.
     */
    private static final String MOBILE = "13800000051";

    /** Signs in with book 3 on the shelf, picks pictures on the camera screen and opens the note. */
    private AddNoteActivity open(String entry, String... pictures) {
        String token = signIn(MOBILE).getUser_access_token();
        Map<String, Object> shelve = new HashMap<>();
        shelve.put("accesstoken", token);
        shelve.put("book_id", 3);
        // blockingFirst waits for the server's answer, so book 3 is on the shelf before the
        // chooser lists it.
        SlipcaseApiUtil.noteApi().createRack(shelve).blockingFirst();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        tap(camera, entry);
        pick(camera, pictures);
        // The screen that the camera screen started after the pick is the note screen returned
        // here.
        return next(camera);
    }

    /**
     * Opens the chooser from the note's add-book icon, waits until the shelf shows its title, then
     * taps the first row. The recognised-text test later finds book_id 3 on the saved note, so
     * that row is book 3.
     */
    private static void chooseBook(AddNoteActivity note) {
        note.findViewById(R.id.iv_add_book).performClick();
        ChooseNoteBookActivity choose = next(note);
        waitUntil(() -> shown(choose).contains("小王子的星球"));
        ((RecyclerView) choose.findViewById(R.id.common_recy)).getChildAt(0).performClick();
    }

    private JsonObject keptNote() {
        // Saving runs asynchronously, so the wait ends only when exactly one note exists; the list
        // is then read again to get the copy that is checked.
        waitUntil(() -> server.user(MOBILE).getAsJsonArray("notes").size() == 1);
        JsonArray notes = server.user(MOBILE).getAsJsonArray("notes");
        return notes.get(0).getAsJsonObject();
    }

    @Test
    public void recognisedTextBecomesTheNote() throws Exception {
        AddNoteActivity note = open("拍照识字", picture("ocr_page.png"), picture("ocr_page.png"));
        TextView ocr = note.findViewById(R.id.tv_ocr_content);
        // The two pictures are read one after the other.
        waitUntil(() -> ocr.getText().length() > 0);
        // With limit -1, split keeps empty trailing parts, so two occurrences give three parts
        // even when the text ends with the sentence. For example, "AxAy" split on "A" gives "",
        // "x" and "y".
        waitUntil(() -> ocr.getText().toString().split("Reading makes a full man.", -1).length == 3);
        assertTrue(ocr.getText().toString().contains("Writing an exact man."));

        // The first tap has neither a book nor an idea, and the idea prompt is the one expected.
        tap(note, "完成");
        assertEquals("请输入您的想法", ShadowToast.getTextOfLatestToast());
        chooseBook(note);
        ((EditText) note.findViewById(R.id.et_idea_content)).setText("Short and true");
        tap(note, "完成");
        // With the book and the idea filled in, the page number is the field still missing.
        assertEquals("请输入页码", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.et_pager_number)).setText("12");
        tap(note, "完成");

        JsonObject kept = keptNote();
        assertEquals(3, kept.get("book_id").getAsInt());
        assertEquals("Short and true", kept.get("idea").getAsString());
        assertEquals("12", kept.get("page_number").getAsString());
        // The digest starts with the text recognised from the page, followed by a line break.
        assertTrue(kept.get("digest").getAsString().startsWith("Reading makes a full man.Writing an exact man.\n"));
        // The note screen closes itself once the server has kept the note.
        waitUntil(note::isFinishing);
    }

    @Test
    public void aPictureExcerptIsUploadedWithTheNote() throws Exception {
        AddNoteActivity note = open("图片摘录", picture("ocr_page.png"));
        LinearLayout preview = note.findViewById(R.id.ll_preview_picture_container);
        // One picked picture gives one preview child.
        assertEquals(1, preview.getChildCount());
        chooseBook(note);
        ((EditText) note.findViewById(R.id.et_idea_content)).setText("Worth keeping");
        ((EditText) note.findViewById(R.id.et_pager_number)).setText("3");
        tap(note, "完成");

        JsonObject kept = keptNote();
        assertEquals("Worth keeping", kept.get("idea").getAsString());
        // digest_pic holds a path under the server's upload directory, so the picture went up with
        // the note.
        assertTrue(kept.get("digest_pic").getAsString().contains("/upload/"));
        waitUntil(note::isFinishing);
    }
}
