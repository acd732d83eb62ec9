package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.mine.act.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings (route /mine/). */
public class SettingTest extends AppTest {

    private static SettingActivity settings() {
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", SettingActivity.class.getName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void logOutRemovesTheStoredLogin() {
        signIn("13800000002");
        SettingActivity settings = settings();
        settings.findViewById(R.id.tvLoginOut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定退出登录吗？"));
        AddressTest.tap(dialog.getWindow().getDecorView(), "确定");
        assertNull(KVUtils.getInstance().getLoginBean());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void noLogOutWithoutALogin() {
        assertEquals(View.GONE, settings().findViewById(R.id.tvLoginOut).getVisibility());
    }
}
