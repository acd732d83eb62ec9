/*
 * Opens the main screen on its fourth tab and checks the header text and where each entry leads,
 * both logged out and logged in. opens() clicks an entry and reports the class name of the
 * activity that click started, so each assertion compares class names.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.mine.act.CommonProblemActivity;
import com.dalvano.nest_tree.mine.act.FeedBackActivity;
import com.dalvano.nest_tree.mine.act.MineCollectionActivity;
import com.dalvano.nest_tree.mine.act.OrderTabActivity;
import com.dalvano.nest_tree.mine.act.SettingActivity;
import com.dalvano.nest_tree.module_shell_login.act.ShellLoginActivity;
import com.melvetix.gameplay.R;
import com.melvetix.gameplay.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen's 4th tab (ShellMineFragment): the stored login or 登录/注册, and its entries. */
public class MineTabTest extends AppTest {

    private static MainTabActivity mineTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(3).performClick();
        // The click above picks the fourth child of the tab strip's first child, which is the mine
        // tab.
        waitUntil(() -> true);
        return main;
    }

    private static String opens(Activity from, int entry) throws InterruptedException {
        Thread.sleep(1100); // @SingleClick drops a second tap within 1000 ms
        from.findViewById(entry).performClick();
        waitUntil(() -> true);
        // getNextStartedActivity removes the recorded start, so each call sees only the activity
        // its own click launched.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndGatesOrders() throws InterruptedException {
        MainTabActivity main = mineTab();
        assertEquals("登录/注册", texts(main.findViewById(R.id.tv_mine_nicke_name)).trim());
        assertEquals("我的订单", texts(main.findViewById(R.id.cmOrder)).trim());
        // When logged out, the order entry leads to the login screen, while the problems entry
        // opens without a login.
        assertEquals(ShellLoginActivity.class.getName(), opens(main, R.id.cmOrder));
        assertEquals(CommonProblemActivity.class.getName(), opens(main, R.id.cmProblem));
    }

    @Test
    public void loggedInShowsTheNameAndOpensEachEntry() throws InterruptedException {
        signIn("13800000011");
        MainTabActivity main = mineTab();
        // The shown name ends with the last four digits of the number signed in.
        assertEquals("用户0011", texts(main.findViewById(R.id.tv_mine_nicke_name)).trim());
        assertEquals(OrderTabActivity.class.getName(), opens(main, R.id.cmOrder));
        assertEquals(MineCollectionActivity.class.getName(), opens(main, R.id.cmCollection));
        assertEquals(SettingActivity.class.getName(), opens(main, R.id.cmSetting));
        assertEquals(FeedBackActivity.class.getName(), opens(main, R.id.cmFeedback));
    }
}
