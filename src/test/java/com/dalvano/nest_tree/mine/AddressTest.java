/*
 * Runs the address screens end to end against the local server. A list screen is opened by intent
 * with a type extra, the editor is reached from its add or edit buttons, and results are checked
 * both on screen and in the server's stored addresses. Robolectric does not drive back navigation,
 * so the helpers finish one screen's lifecycle and resume the one under it. One test walks through
 * add, edit, pick-for-an-order and delete; the other checks the order in which the editor refuses
 * to save.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.mine.act.AddressDeatilsActivity;
import com.dalvano.nest_tree.mine.act.AddressManagerActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The address list and its editor (routes /mine//manager_address and /mine//address_editor_or_add). */
public class AddressTest extends AppTest {

    private static final String MOBILE = "13800000001";

    /** The screen the given one started, with its lifecycle driven as Android would. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Consumes the latest intent the given screen started, and setup brings the new screen to
        // resumed.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Android's part after a screen finished: it is destroyed and the one under it resumes. */
    static void back(ActivityController<?> finished, ActivityController<?> under) {
        // The finished screen is torn down first, then the one under it is paused and resumed, so
        // its resume callbacks fire as on a return.
        finished.pause().stop().destroy();
        under.pause().resume();
    }

    /** Taps the visible view showing exactly this text. */
    static void tap(View root, String text) {
        // Only visible views with exactly this text count, and idling after the click runs the
        // work the click posted.
        View view = viewShowing(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }


    /**
     * Sets the text directly, which runs the field's text watchers but sends no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View location(AddressDeatilsActivity editor) {
        // Idling lets the fragment transaction commit, so the dialog's view exists when it is
        // looked up by tag.
        editor.findViewById(R.id.tvChooseLocation).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TertiarySelectorDialog");
        return dialog.requireView();
    }

    private static ActivityController<AddressManagerActivity> addressList(int type) {
        // The type passed here is stored on the saved address, as the first test checks with 1.
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", AddressManagerActivity.class.getName())
                .putExtra("shell_recovery_address_type", type);
        return Robolectric.buildActivity(AddressManagerActivity.class, intent).setup();
    }

    @Test
    public void addEditPickForAnOrderAndDelete() {
        signIn(MOBILE);
        ActivityController<AddressManagerActivity> listScreen = addressList(1);
        AddressManagerActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.common_recy);

        list.findViewById(R.id.tvAddAddress).performClick();
        ActivityController<AddressDeatilsActivity> editorScreen = open(list, AddressDeatilsActivity.class);
        AddressDeatilsActivity editor = editorScreen.get();
        type(editor, R.id.etUserName, "张三");
        type(editor, R.id.etUserPhone, "13900000000");
        // Confirming the picker unchanged fills the location with three levels joined by pairs of
        // tabs.
        tap(location(editor), "确定");
        assertEquals("北京市\t\t北京市\t\t东城区", ((TextView) editor.findViewById(R.id.tvChooseLocation)).getText().toString());
        type(editor, R.id.etDeatilAddress, "人民路1号");
        type(editor, R.id.etZipCode, "100010");
        editor.findViewById(R.id.tvSaveAddress).performClick();
        // Two waits: the save must reach the server, then the editor must finish after the answer,
        // and only then is the toast checked.
        waitUntil(() -> server.addresses(MOBILE).size() == 1);
        waitUntil(editor::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.addresses(MOBILE).get(0).getAsJsonObject();
        assertEquals("东城区", saved.get("area").getAsString());
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("100010", saved.get("post_code").getAsString());

        // The list is resumed, and the wait below covers its refresh.
        back(editorScreen, listScreen);
        // The row shows name and phone in one text, joined by a full-width space.
        waitUntil(() -> texts(rows).contains("张三　13900000000"));
        // An extra idle lets the adapter finish binding before holders are looked up.
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEditorAddress).performClick();
        ActivityController<AddressDeatilsActivity> editScreen = open(list, AddressDeatilsActivity.class);
        AddressDeatilsActivity edit = editScreen.get();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.etUserName)).getText().toString());
        type(edit, R.id.etUserName, "李四");
        // Toggles sbTheme before saving, while the stored zip code must survive the edit.
        edit.findViewById(R.id.sbTheme).performClick();
        edit.findViewById(R.id.tvSaveAddress).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        // Index 0 now holds the new name, and the later delete leaving 0 addresses shows that the
        // edit replaced the record.
        saved = server.addresses(MOBILE).get(0).getAsJsonObject();
        assertEquals("李四", saved.get("addressee").getAsString());
        assertEquals("100010", saved.get("post_code").getAsString());

        back(editScreen, listScreen);
        waitUntil(() -> texts(rows).contains("李四"));
        ShadowLooper.idleMainLooper();
        // The swipe list wraps each row; the row's own view sits in its content frame.
        ViewGroup row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content);
        // In the list opened with 1, a row click posts the address as a sticky EventMessage and
        // finishes the list.
        row.getChildAt(0).performClick();
        // Sticky events stay on the default EventBus after posting, so the test reads them without
        // registering a subscriber.
        EventMessage<?> picked = EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(4003, picked.getCode());
        assertEquals("李四", ((AddressEntiy) picked.getData()).getAddressee());
        assertTrue(list.isFinishing());

        // A second list, opened with 0, shows the same server data, and its edit button leads to
        // delete.
        ActivityController<AddressManagerActivity> againScreen = addressList(0);
        waitUntil(() -> texts(againScreen.get().findViewById(R.id.common_recy)).contains("李四"));
        ShadowLooper.idleMainLooper();
        RecyclerView again = againScreen.get().findViewById(R.id.common_recy);
        again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEditorAddress).performClick();
        AddressDeatilsActivity remove = open(againScreen.get(), AddressDeatilsActivity.class).get();
        // Delete sits on the editor's title bar and is found there by its text.
        tap(remove.getTitleBar(), "删除");
        waitUntil(remove::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion leaves the server with no addresses for this user.
        assertEquals(0, server.addresses(MOBILE).size());
    }

    @Test
    public void checksBeforeSaving() {
        signIn(MOBILE);
        // This list is only used for its add button.
        AddressManagerActivity list = addressList(0).get();
        list.findViewById(R.id.tvAddAddress).performClick();
        AddressDeatilsActivity editor = open(list, AddressDeatilsActivity.class).get();
        View save = editor.findViewById(R.id.tvSaveAddress);

        // Each save stops at the first empty required field, in the order contact, phone, region,
        // detail, and filling one moves the toast on to the next.
        save.performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.etUserName, "张三");
        save.performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.etUserPhone, "13900000000");
        save.performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        tap(location(editor), "确定");
        save.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertEquals(0, server.addresses(MOBILE).size());
    }
}
