/*
 * Tests the favourites screen against the test server. Each test signs in, adds favourites through
 * the home API and opens the screen by its route. It then works the rows, the dialogs they open
 * and the load-more footer, and checks both the screen's texts and what the server now stores. The
 * setup adds four favourites, and the list shows one of them under the 失效商品 header. Rows are found
 * only among laid-out children, which is why the class runs on a tall screen.
 */
package com.dalvano.nest_tree.mine;

import static com.dalvano.nest_tree.mine.ReturnOrderTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_dialog.GoodsUseTimeDialog2;
import com.dalvano.nest_tree.lib_dialog.RecoverySpecsDialog;
import com.dalvano.nest_tree.mine.act.MineCollectionActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.melvetix.gameplay.activity.GameDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Favourites (route /mine//collection): valid and lost rows, cart, recovery bag, detail, delete. */
@Config(qualifiers = "h4000dp") // a tall screen lays out every row
public class CollectionTest extends AppTest {

    /**
     * Every test uses this one number, and the server's cart and favourites are read back by it;
     * each test gets a fresh server from AppTest, so nothing carries over.
     */
    private static final String MOBILE = "13800000012";

    private MineCollectionActivity open() {
        // Signs in before adding, so the login that signIn stores is in place for the add calls
        // and for the screen.
        signIn(MOBILE);
        // Pairs of game id and type. Of these four, 103 ends up as the single lost row: clearing
        // lost rows leaves 3 favourites, and deleting every valid row leaves only 103.
        for (String[] f : new String[][]{{"101", "1"}, {"103", "1"}, {"102", "2"}, {"104", "2"}}) {
            addFavourites(f[0], f[1]);
        }
        MineCollectionActivity list = openList();
        // Waiting for the header means the list request has answered and the rows are bound, so
        // tests can look rows up straight away.
        waitUntil(() -> texts(list.findViewById(R.id.common_recy)).contains("失效商品1件"));
        return list;
    }

    private static void addFavourites(String ids, String type) {
        // ids may hold several comma-separated ids in one call, as the paging test sends eleven at
        // once.
        post((p, s) -> ShellApiUtil.getHomeApi().addGameToCollection(p, s), "ids", ids, "type", type);
    }

    /** The favourites screen, opened by its route. */
    private static MineCollectionActivity openList() {
        // Navigating with the Application context records the start on the Application's shadow;
        // the recorded intent is then built through the full create-to-resume lifecycle by setup.
        NAV.INSTANCE.navigate(RuntimeEnvironment.getApplication(), "/mine//collection", null, 0);
        return Robolectric.buildActivity(MineCollectionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static View row(MineCollectionActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.common_recy);
        // Only attached child views are searched, so a row scrolled off screen is not found; the
        // failure message lists what was shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + texts(rows));
    }

    private static <T extends Fragment> T shown(MineCollectionActivity list, Class<T> type) {
        // A no-op condition makes waitUntil idle the main looper once, so a dialog fragment
        // committed by the click is attached before the search.
        waitUntil(() -> true);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The cast requires type to be a DialogFragment; only a fragment whose dialog is
            // currently showing counts.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    @Test
    public void rowsCartBagAndDetail() {
        MineCollectionActivity list = open();
        String shown = texts(list.findViewById(R.id.common_recy));
        // Valid rows come first, then the lost-rows header, then the lost row.
        assertTrue(shown, shown.indexOf("星海远征") < shown.indexOf("失效商品1件") && shown.indexOf("失效商品1件") < shown.indexOf("极速狂飙 5"));

        row(list, "星海远征").findViewById(R.id.ivShoppingCart).performClick();
        View sheet = shown(list, GoodsUseTimeDialog2.class).requireView();
        // Confirming the usage-time sheet adds the game; the server's first cart entry must then
        // be game 101.
        sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvConfirm).performClick();
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, server.cart(MOBILE).get(0).getAsJsonObject().get("game_id").getAsInt());

        // One favourite's bag button only toasts, while another opens the recovery specs dialog
        // whose add button succeeds.
        row(list, "迷雾古堡").findViewById(R.id.ivBag).performClick();
        assertEquals("该游戏暂不支持回收", ShadowToast.getTextOfLatestToast());
        row(list, "暗影之刃").findViewById(R.id.ivBag).performClick();
        shown(list, RecoverySpecsDialog.class).requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvAddRecover).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // SwipeRecyclerView wraps each row: its own view sits in the middle child, the content frame
        ((ViewGroup) ((ViewGroup) row(list, "星海远征")).getChildAt(1)).getChildAt(0).performClick();
        // Runs the looper so the detail start is recorded before next picks it up.
        waitUntil(() -> true);
        GameDetailActivity detail = next(list);
        assertEquals(101, detail.getIntent().getIntExtra("game_id", 0));
    }

    @Test
    @Config(qualifiers = "h470dp") // ten rows fill this screen, so the list offers the next page
    public void theNextPageLoadsOnTapThenAnEmptyPageEndsTheList() {
        signIn(MOBILE);
        // Eleven ids against a first page of ten: the first tap loads one more row (10 to 11), and
        // the second gets an empty page, which sets the End status.
        String all = "101,102,103,104,105,201,202,203,204,205,827912";
        addFavourites(all, "2");
        MineCollectionActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.common_recy);
        BaseBinderAdapter adapter = (BaseBinderAdapter) ((SwipeRecyclerView) rows).getOriginAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        for (int page = 2; page <= 3; page++) {
            // The last adapter position is the load-more footer; scrolling binds it so its view
            // can be found.
            rows.scrollToPosition(adapter.getItemCount() - 1);
            waitUntil(() -> rows.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null);
            View footer = rows.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
            ((View) footer.findViewById(com.dalvano.nest_tree.widget_ui.R.id.load_more_load_complete_view).getParent()).performClick();
            // The status leaves Loading once the page answer arrives on the main thread.
            waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        }
        assertEquals(11, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(View.GONE, list.findViewById(R.id.lyEmpty).getVisibility());

        // Pulled again after every favourite was removed elsewhere: the refresh shows the empty list.
        post((p, s) -> ShellApiUtil.getMineApi().removeCollection(p, s), "game_ids", all);
        // onRefresh is called directly with the refresh layout, in place of a pull gesture.
        list.onRefresh(list.findViewById(R.id.common_refresh_layout));
        waitUntil(() -> adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.lyEmpty).getVisibility());
    }

    @Test
    public void clearingTheLostRowsDeletesThemOnTheServer() {
        MineCollectionActivity list = open();
        row(list, "失效商品1件").findViewById(R.id.tvClearAll).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Four favourites minus the one lost row.
        assertEquals(3, server.favourites(MOBILE).size());
        waitUntil(() -> !texts(list.findViewById(R.id.common_recy)).contains("失效商品"));
    }

    @Test
    public void manageSelectsAllValidRowsAndDeletesThem() {
        MineCollectionActivity list = open();
        AddressTest.tap(list.getWindow().getDecorView(), "管理");
        assertEquals(View.VISIBLE, list.findViewById(R.id.flDeleteLayout).getVisibility());
        // The select-all box marks every valid row, so the delete leaves only the lost one.
        list.findViewById(R.id.ckSelected).performClick();
        list.findViewById(R.id.tvDelete).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.favourites(MOBILE).size());
        assertEquals(103, server.favourites(MOBILE).get(0).getAsJsonObject().get("game_id").getAsInt());
    }
}
