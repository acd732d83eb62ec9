/*
 * Drives the recovery game detail through real entry points under Robolectric and checks the
 * screen, the local recovery bag and the test server. openByLink and the search flow both end by
 * waiting for the recovery price label, which the tests treat as the sign that the detail has
 * loaded. offMain carries every DBManager call to a pool thread and blocks on it. dialog waits for
 * a DialogFragment of a given type before handing it over. The first test needs the bag to hold
 * nothing beforehand, so it runs countByParams over every stored entry through offMain before
 * opening the link.
 */
package com.dalvano.nest_tree.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.act.IntentParseActivity;
import com.dalvano.nest_tree.common.room.shell.manager.DBManager;
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity;
import com.dalvano.nest_tree.lib_dialog.GameDetailMoreDialog;
import com.dalvano.nest_tree.lib_dialog.RecoverySpecsDialog;
import com.dalvano.nest_tree.recovery.act.RecoveryGameDeatilsActivity;
import com.dalvano.nest_tree.recovery.act.SearchRecoveryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/** The recovery game detail, opened by the deep link as the browser would open it (its game is 827912), or from the recovery search. */
public class RecoveryGameDetailTest extends AppTest {

    /** The link a browser hands over, resolved by the manifest, opens the detail of game 827912. */
    private RecoveryGameDeatilsActivity openByLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shell://recovery/game_deatil"));
        // Checks that the manifest routes the link to IntentParseActivity, so the test goes
        // through the same resolution a browser's intent would; if nothing resolved,
        // resolveActivity would return null and this line would throw instead of failing the
        // assertion.
        assertEquals(IntentParseActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        IntentParseActivity parse = Robolectric.buildActivity(IntentParseActivity.class, link).setup().get();
        // IntentParseActivity forwards to the detail, and the test goes on with the activity it
        // started rather than with the parser.
        RecoveryGameDeatilsActivity detail = next(parse);
        // Waits for the recovery price label so that later reads of the page see bound game data
        // rather than the bare layout.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("/预回收价"));
        return detail;
    }

    private static DBManager bag() {
        return DBManager.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Room refuses the main thread, as the app's own pool calls show. */
    static <T> T offMain(Supplier<T> call) {
        // supplyAsync runs the call on the common ForkJoinPool, and join blocks the test thread
        // until it returns; an exception thrown inside the call comes back wrapped in a
        // CompletionException.
        return CompletableFuture.supplyAsync(call).join();
    }

    /** The shown dialog of that type. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // The fragment list is read again after the wait and the first instance of the type is
        // returned, so a second dialog of the same type would be ignored.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void linkOpensTheGameAndRecoveryPutsItInTheBagWithThePackingPrice() {
        offMain(() -> {
            // Runs countByParams for each stored entry's time on a pool thread; the final
            // assertion of exactly one bag entry needs no entries left over from earlier runs.
            for (RecoveryGameEntity old : bag().getAllHistory()) {
                bag().countByParams("time", String.valueOf(old.getTime()));
            }
            return null;
        });
        RecoveryGameDeatilsActivity detail = openByLink();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("冰原列车"));
        // ¥95.00 is the price before any packing choice; picking the second packing below brings
        // it to ¥85.00.
        assertTrue(shown, shown.contains("¥95.00 /预回收价"));
        assertTrue(shown, shown.contains("4:"));

        detail.findViewById(R.id.tvRecoveryCommit).performClick();
        RecoverySpecsDialog specs = dialog(detail, RecoverySpecsDialog.class);
        // Picking the second packing option lowers the quoted price from ¥95.00 to ¥85.00, and
        // that choice later appears as pack 2 in the stored entry.
        specs.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.srbPackingTwo).performClick();
        assertEquals("¥85.00/预回收价",
                ((TextView) specs.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvPrice)).getText().toString());
        specs.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvAddRecover).performClick();

        // The toast and the closing of the detail come from the same add step; both are checked
        // before the bag, because the stored row is read back separately.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Polls through offMain until the write is visible, since Room calls cannot run on the
        // main thread and the entry may land after the toast.
        waitUntil(() -> !offMain(() -> bag().getAllHistory()).isEmpty());
        List<RecoveryGameEntity> bag = offMain(() -> bag().getAllHistory());
        assertEquals(1, bag.size());
        assertEquals(827912, bag.get(0).getGame_id());
        // The stored entry keeps the packing index 2 and the price as the bare string 85.00,
        // without the currency sign or the label shown in the dialog.
        assertEquals(2, bag.get(0).getPack());
        assertEquals("85.00", bag.get(0).getGame_price());
        assertEquals("冰原列车", bag.get(0).getGame_name());
    }

    @Test
    public void moreMenuCollectsAndUncollectsTheGameOnTheServer() {
        // Collecting needs a signed-in user, because the test server keeps favourites per mobile
        // number.
        signIn("13800000007");
        RecoveryGameDeatilsActivity detail = openByLink();

        detail.findViewById(R.id.ivMore).performClick();
        GameDetailMoreDialog more = dialog(detail, GameDetailMoreDialog.class);
        // tvUnCollect is the entry that collects here; afterwards the server's list for this
        // number holds game 827912 first.
        more.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvUnCollect).performClick();
        waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(827912, server.favourites("13800000007").get(0).getAsJsonObject().get("game_id").getAsInt());

        detail.findViewById(R.id.ivMore).performClick();
        more = dialog(detail, GameDetailMoreDialog.class);
        // Reopening the menu and tapping tvOnCollect removes the favourite; the wait polls the
        // server until its list for the number is empty.
        more.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvOnCollect).performClick();
        waitUntil(() -> server.favourites("13800000007").size() == 0);
    }

    @Test
    public void gameTheServerDoesNotTakeBackCannotBeRecovered() {
        // Uses the same extras as the recovery bag's search bar, with a query that returns a
        // single game.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRecoveryActivity.class)
                .putExtra("shell_home_search", 0).putExtra("shell_recovery_search_content", "迷雾古堡");
        SearchRecoveryActivity search = Robolectric.buildActivity(SearchRecoveryActivity.class, intent).setup().get();
        waitUntil(() -> search.getAdapter().getData().size() == 1);
        item(search.findViewById(R.id.commonRecy), 0).performClick();
        RecoveryGameDeatilsActivity detail = next(search);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("/预回收价"));
        // The commit button stays disabled even after the data has loaded, so no specs dialog can
        // be opened for this game.
        assertFalse(detail.findViewById(R.id.tvRecoveryCommit).isEnabled());
    }
}
