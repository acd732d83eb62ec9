/*
 * Drives the main tab screen under Robolectric through its tab strip, checking which tab and pager
 * page end up current, the badges on the cart and recovery tabs, and the double-back exit. Data is
 * put in place before the screen opens. Cart rows go to the server through a signed API call, and
 * recovery games go into the Room database. Each test seeds first and opens the activity after,
 * then steers the running screen with taps and with events posted through EventBusUtils.
 */
package com.melvetix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.room.shell.manager.DBManager;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.widget.TagAndSizeView;
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.melvetix.gameplay.activity.GameDetailActivity;
import com.melvetix.gameplay.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeMap;

/** The main screen as the splash opens it (route /main//main): tabs, cart badge, recovery dot, back to exit. */
public class MainTabTest extends AppTest {

    /**
     * Runs the activity through Robolectric's full setup (create, start, resume, visible), then
     * makes one waitUntil pass before tests inspect the views.
     */
    private static MainTabActivity open() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    private static CommonTabLayout tabs(MainTabActivity activity) {
        return activity.findViewById(R.id.tabLayout);
    }

    /**
     * The strip's first child holds one view per tab, in label order: 0 home, 1 recovery, 2 cart,
     * 3 mine.
     */
    private static void tap(MainTabActivity activity, int index) {
        ((ViewGroup) tabs(activity).getChildAt(0)).getChildAt(index).performClick();
        waitUntil(() -> true);
    }

    /**
     * Puts a game in the account's server cart without going through the UI. The TreeMap hands
     * buildSignature its keys in sorted order. blockingFirst waits for the reply, so the row
     * exists before the screen opens.
     */
    private void addToCart(String token, int gameId) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("accesstoken", token);
        params.put("game_id", gameId);
        params.put("time", DataTimeUtils.currentSeconds());
        ShellApiUtil.getHomeApi().addToShopCart(params, EncryptionUtil.buildSignature(params)).blockingFirst();
    }

    @Test
    public void fourTabsAndTheCartGateWhenLoggedOut() {
        MainTabActivity activity = open();
        assertEquals("首页\n回收\n购物车\n我的\n", texts(tabs(activity)));
        // When logged out, the cart badge stays hidden.
        assertEquals(View.GONE, tabs(activity).getMsgView(2).getVisibility());
        // Tapping the cart tab while logged out leaves both the strip and the pager on home.
        tap(activity, 2);
        assertEquals(0, tabs(activity).getCurrentTab());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void cartBadgeFollowsTheServerCart() {
        String token = signIn("13800000001").getUser_access_token();
        // Two rows are added before opening, so the badge's first value should be 2.
        addToCart(token, 101);
        addToCart(token, 102);
        MainTabActivity activity = open();
        MsgView badge = tabs(activity).getMsgView(2);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        tap(activity, 2);
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());

        // A row added while the screen is up does not show on its own. The badge only reaches 3
        // after event 11103 is posted.
        addToCart(token, 104);
        EventBusUtils.post(new RxDataEvent<>(11103, ""));
        waitUntil(() -> "3".equals(badge.getText().toString()));

        // Event 11101 moves both the pager and the tab strip back to the first tab.
        EventBusUtils.post(new RxDataEvent<>(11101, ""));
        waitUntil(() -> true);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(0, tabs(activity).getCurrentTab());
    }

    @Test
    public void cartTabShowsTheCartAndTheRecommendedGames() {
        String token = signIn("13800000002").getUser_access_token();
        addToCart(token, 104);
        MainTabActivity activity = open();
        tap(activity, 2);
        assertEquals(2, tabs(activity).getCurrentTab());
        RecyclerView cart = activity.findViewById(com.melvetix.module_shell_cart.R.id.recyclerCart);
        waitUntil(() -> cart.getChildCount() > 0);
        assertTrue(texts(cart).contains("迷雾古堡"));

        RecyclerView hot = activity.findViewById(com.dalvano.nest_tree.common.R.id.common_recy);
        waitUntil(() -> hot != null && hot.getChildCount() > 0);
        View first = hot.getChildAt(0);
        // The first recommended card must start with the title and a per-day price line. The
        // message argument prints the card's texts when it does not.
        assertTrue(texts(first), texts(first).startsWith("星海远征\n¥3.00/天起\n"));
        TagAndSizeView tags = first.findViewById(com.dalvano.nest_tree.common.R.id.taView);
        assertEquals(Arrays.asList("中文", "动作"), tags.categoryTags);
        // Clicking the card starts the game detail, and next(activity) returns that started
        // activity.
        first.performClick();
        GameDetailActivity detail = next(activity);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("星海远征"));
    }

    @Test
    public void recoveryDotUntilTheRecoveryTabIsOpened() throws InterruptedException {
        RecoveryGameEntity game = new RecoveryGameEntity();
        game.setTime(System.currentTimeMillis());
        game.setGame_id(101);
        // The insert runs on its own thread and is joined. Room rejects main-thread queries by
        // default, and the row must exist before open() reads it.
        Thread insert = new Thread(() -> DBManager.Companion.getInstance(RuntimeEnvironment.getApplication()).insertGame(game));
        insert.start();
        insert.join();
        MainTabActivity activity = open();
        assertEquals(View.VISIBLE, tabs(activity).getMsgView(1).getVisibility());
        // Opening the recovery tab hides its dot. Leaving for another tab shows the dot again
        // while the stored game remains.
        tap(activity, 1);
        assertEquals(View.GONE, tabs(activity).getMsgView(1).getVisibility());
        tap(activity, 3);
        assertEquals(View.VISIBLE, tabs(activity).getMsgView(1).getVisibility());
    }

    @Test
    public void backTwiceExits() {
        MainTabActivity activity = open();
        // The first back press only shows the exit toast and keeps the activity. The second press
        // finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
