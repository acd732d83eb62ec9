/*
 * Tests the settings screen. It covers logging out through the confirmation dialog, the theme row
 * that switches night mode and saves it, and whether a saved mode holds at the next start. Screens
 * are built directly by class with an intent that names the shell package. Tests that change the
 * mode first clear AppCompat's record of earlier activities, and resetTheme afterwards restores
 * the static defaults that the changes leave behind.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils;
import com.dalvano.nest_tree.mine.act.SettingActivity;
import com.dalvano.nest_tree.widget_ui.SwitchButton;
import com.hjq.bar.TitleBar;
import com.hjq.bar.style.LightBarStyle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collection;

/** Settings (route /mine/). */
public class SettingTest extends AppTest {

    /**
     * setup takes the screen through resume, so its views and click listeners are ready.
     */
    private static SettingActivity settings() {
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", SettingActivity.class.getName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void logOutRemovesTheStoredLogin() {
        signIn("13800000002");
        SettingActivity settings = settings();
        settings.findViewById(R.id.tvLoginOut).performClick();
        // The latest dialog is the confirmation that the log-out tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定退出登录吗？"));
        AddressTest.tap(dialog.getWindow().getDecorView(), "确定");
        // Confirming with 确定 clears the stored login bean and finishes the screen.
        assertNull(KVUtils.getInstance().getLoginBean());
        assertTrue(settings.isFinishing());
    }

    /** Leaves the theme as the next test expects it, whatever a test switched. */
    @After
    public void resetTheme() {
        // The default night mode and TitleBar's default style are static, so a test that left them
        // dark would carry over into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        TitleBar.setDefaultStyle(new LightBarStyle());
    }

    /** Forgets the activities of earlier tests, which AppCompat would recreate on a mode change; a new process has none. */
    private static void forgetEarlierActivities() throws ReflectiveOperationException {
        // This private static field of AppCompatDelegate is read by reflection; if AppCompat lacks
        // it, NoSuchFieldException fails the test.
        Field active = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        active.setAccessible(true);
        ((Collection<?>) active.get(null)).clear();
    }

    @Test
    public void theThemeRowSwitchesTheScreenAndSavesTheMode() throws ReflectiveOperationException {
        forgetEarlierActivities();
        settings();
        // Mode 2 then mode 1: the first click goes dark and the second goes back, and each time
        // the dark state, the switch and the saved mode must agree, with 2 going with dark.
        for (int mode : new int[] {2, 1}) {
            // The mode change recreates the screen; the app's activity stack holds the new one on top.
            ActivityManager.getTopActivity().findViewById(R.id.cmTheme).performClick();
            // Idling runs the recreation the mode change posted, so getTopActivity returns the new
            // instance.
            ShadowLooper.idleMainLooper();
            Activity shown = ActivityManager.getTopActivity();
            assertEquals(mode == 2, DarkModeUtils.isDarkMode(shown));
            assertEquals(mode == 2, ((SwitchButton) shown.findViewById(R.id.sbTheme)).isChecked());
            assertEquals(mode, DarkModeUtils.getMode(shown));
        }
    }

    @Test
    public void nightModeSavedHoldsAtTheNextStart() throws ReflectiveOperationException {
        forgetEarlierActivities();
        // Saving mode 2 and rerunning Application.onCreate acts as the next process start, so the
        // launched screen must come up dark.
        DarkModeUtils.saveMode(RuntimeEnvironment.getApplication(), 2);
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(DarkModeUtils.isDarkMode(launch()));
    }

    @Test
    public void noLogOutWithoutALogin() {
        // With no one signed in, the log-out row is GONE.
        assertEquals(View.GONE, settings().findViewById(R.id.tvLoginOut).getVisibility());
    }
}
