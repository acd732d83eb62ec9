/*
 * Checks the feedback screen against the server. An empty submit is refused with a toast, typed
 * text is stored as one feedback entry, and the picture grid's add tile keeps working after a
 * refused submit. Each test signs in first and then builds the activity from an explicit intent.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.mine.act.FeedBackActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Feedback (route /mine//feedback). */
public class FeedBackTest extends AppTest {

    private static final String MOBILE = "13800000003";

    @Test
    public void emptyIsRefusedAndTextIsKept() {
        signIn(MOBILE);
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", FeedBackActivity.class.getName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        feedback.findViewById(R.id.tvCommit).performClick();
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etLayout)).setText("希望多上新游戏");
        feedback.findViewById(R.id.tvCommit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        JsonArray kept = server.user(MOBILE).getAsJsonArray("feedback");
        // There is one entry, not two: the refused empty submit earlier stored nothing.
        assertEquals(1, kept.size());
        assertEquals("希望多上新游戏", kept.get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void theAddTileStillAddsAfterAnEmptySubmit() throws Exception {
        signIn(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", FeedBackActivity.class.getName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Tile 0 is the add tile while no picture is chosen. Idling the looper lets the
        // source-choice dialog appear before its album option is tapped.
        item(feedback.findViewById(R.id.ivRecy), 0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ablum).performClick();
        pick(feedback, picture("ocr_page.png"));
        // With one picture picked, the picture sits at 0 and the add tile moves to position 1.
        View add = item(feedback.findViewById(R.id.ivRecy), 1);
        feedback.findViewById(R.id.tvCommit).performClick();
        waitUntil(() -> "请输入反馈信息".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded dialogs means the next getLatestDialog can only return one opened
        // by the tap below.
        ShadowDialog.reset();
        add.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
