package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.mine.act.FeedBackActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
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
        assertEquals(1, kept.size());
        assertEquals("希望多上新游戏", kept.get(0).getAsJsonObject().get("msg").getAsString());
    }
}
