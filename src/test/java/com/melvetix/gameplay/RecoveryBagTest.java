/*
 * Tests the recovery bag tab end to end. Each test writes games into the Room store off the main
 * thread, opens the main screen on the bag tab, and taps the bag's views. It then checks the
 * total, what the store holds, and the screen that opens next. The fragment's view binding is
 * taken from the fragment manager, so tests reach the list, select-all box, total and balance
 * button directly.
 */
package com.melvetix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.room.shell.manager.DBManager;
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.recovery.act.ConfirmOrderActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.melvetix.gameplay.activity.MainTabActivity;
import com.melvetix.gameplay.databinding.FgShellRecoveryBinding;
import com.melvetix.gameplay.fragment.ShellRecoveryGameFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** The recovery bag, the main screen's 回收 tab, over the games the detail screen stored in Room. */
public class RecoveryBagTest extends AppTest {
    /**
     * Kept in a field so the checkout step can fetch the activity the main screen started.
     */
    private MainTabActivity main;

    @After
    public void dropStickyGames() {
        // Sticky events stay on the shared default bus after a test ends. Removing them keeps one
        // test's events out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Runs the call on the common pool and blocks for its result, so Room work stays off the main
     * thread, where Room rejects it by default.
     */
    private static <T> T offMain(Supplier<T> call) {
        return CompletableFuture.supplyAsync(call).join();
    }

    private static List<RecoveryGameEntity> stored() {
        return offMain(() -> DBManager.Companion.getInstance(RuntimeEnvironment.getApplication()).getAllHistory());
    }

    /** Stores the games as the detail's specs dialog does, then opens the bag tab. */
    private FgShellRecoveryBinding bag(RecoveryGameEntity... games) {
        offMain(() -> {
            DBManager db = DBManager.Companion.getInstance(RuntimeEnvironment.getApplication());
            // Each previously stored game is passed to countByParams with its time before the new
            // games go in, so earlier games do not carry into this bag.
            for (RecoveryGameEntity old : db.getAllHistory()) db.countByParams("time", String.valueOf(old.getTime()));
            for (RecoveryGameEntity game : games) db.insertGame(game);
            return null;
        });
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The fragment is only added after the tab click, so the wait polls the fragment manager
        // until it appears.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(ShellRecoveryGameFragment.class::isInstance));
        FgShellRecoveryBinding bag = (FgShellRecoveryBinding) ((BaseFragment<?>) main.getSupportFragmentManager().getFragments().stream()
                .filter(ShellRecoveryGameFragment.class::isInstance).findFirst().get()).mBaseBinding;
        // Loading ends with either the list or the rules block visible, depending on whether the
        // store had games.
        waitUntil(() -> bag.recycler.getVisibility() == View.VISIBLE || bag.llcRuleLayout.getVisibility() == View.VISIBLE);
        // A zero-size RecyclerView binds no rows. The fixed 1000 by 2000 layout gives it room, so
        // findViewHolderForAdapterPosition can find holders.
        bag.recycler.measure(0, 0);
        bag.recycler.layout(0, 0, 1000, 2000);
        return bag;
    }

    /**
     * Lays the list out again before each lookup, because taps and removals change the rows and a
     * position without a laid-out holder yields none.
     */
    private static View row(FgShellRecoveryBinding bag, int position) {
        bag.recycler.measure(0, 0);
        bag.recycler.layout(0, 0, 1000, 2000);
        return bag.recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        // A second between taps: @SingleClick drops a repeat within one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    @Test
    public void chosenGamesAreTotalledRemovedAndTakenToThePickupOrder() {
        signIn("13800000041");
        FgShellRecoveryBinding bag = bag(new RecoveryGameEntity(1L, 203, "中文", 1, "", "荒野之息传说", "180.00", 1),
                new RecoveryGameEntity(2L, 201, "中文", 2, "", "蘑菇王国大冒险", "120.00", 1),
                new RecoveryGameEntity(3L, 104, "英文", 1, "", "迷雾古堡", "50.50", 1));
        assertTrue(texts(bag.recycler), texts(bag.recycler).contains("蘑菇王国大冒险\n版本：中文 无原包装"));

        // With nothing chosen, the balance button only shows a toast asking the user to pick
        // items.
        tap(bag.tvBalance);
        assertEquals("请选择物品", ShadowToast.getTextOfLatestToast());

        // Select-all ticks all three rows: 180.00 + 120.00 + 50.50 = 350.5.
        tap(bag.ckSelected);
        assertEquals("总计：¥350.5 ", bag.tvTotalPrice.getText().toString());
        // Unticking row 0 takes off 180.00, leaving 170.5, and clears the select-all box.
        tap(row(bag, 0).findViewById(R.id.ivDeleteTag));
        assertEquals("总计：¥170.5 ", bag.tvTotalPrice.getText().toString());
        assertTrue(!bag.ckSelected.isChecked());

        // Removing row 2 goes through a confirm dialog. Once the store holds two games, the total
        // loses 50.50 and reads 120.0, the one game still ticked.
        tap(row(bag, 2).findViewById(R.id.ivClose));
        Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(texts(remove.getWindow().getDecorView()).contains("确定将该物品移出回收袋吗？"));
        tap(remove.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_ui_confirm));
        waitUntil(() -> stored().size() == 2);
        assertEquals("总计：¥120.0 ", bag.tvTotalPrice.getText().toString());

        // The first child of the swipe menu deletes the row straight away, with a toast and no
        // dialog.
        bag.recycler.smoothOpenRightMenu(0);
        tap(((ViewGroup) row(bag, 0).findViewById(R.id.swipe_right)).getChildAt(0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> stored().size() == 1 && bag.recycler.getAdapter().getItemCount() == 1);

        // The single remaining game is ticked and the order confirmation opens, listing it with
        // its estimated return of 120.0.
        tap(bag.ckSelected);
        tap(bag.tvBalance);
        ConfirmOrderActivity order = next(main);
        waitUntil(() -> texts(order.getWindow().getDecorView()).contains("蘑菇王国大冒险"));
        assertTrue(texts(order.getWindow().getDecorView()).contains("¥120.0 /共1件（预估收益）"));
    }

    @Test
    public void ticksStayWithTheirGamesWhenARowIsRemoved() {
        FgShellRecoveryBinding bag = bag(new RecoveryGameEntity(1L, 203, "中文", 1, "", "荒野之息传说", "180.00", 1),
                new RecoveryGameEntity(2L, 201, "中文", 2, "", "蘑菇王国大冒险", "120.00", 1),
                new RecoveryGameEntity(3L, 205, "中文", 1, "", "节奏健身环", "150.00", 1));
        // After select-all, row 0 is unticked and then removed. The two remaining ticked rows
        // total 120.00 + 150.00 = 270.0, and select-all turns on again because every remaining row
        // is ticked.
        tap(bag.ckSelected);
        tap(row(bag, 0).findViewById(R.id.ivDeleteTag));
        tap(row(bag, 0).findViewById(R.id.ivClose));
        tap(ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_ui_confirm));
        assertEquals("总计：¥270.0 ", bag.tvTotalPrice.getText().toString());
        assertTrue(bag.ckSelected.isChecked());
    }

    @Test
    public void anEmptyBagShowsTheRules() {
        // With no games, the rules block shows and the balance bar is hidden.
        FgShellRecoveryBinding bag = bag();
        assertEquals(View.VISIBLE, bag.llcRuleLayout.getVisibility());
        assertEquals(View.GONE, bag.flBalanceLayout.getVisibility());
    }
}
