/*
 * Opens the game detail the way the home lists do, through NAV with a game_id bundle from a
 * MainTabActivity. It checks the info, the more menu, the share screen, and the rental sheet with
 * its calendar against the test server. open waits for the title to be filled while start does
 * not, so a game that fails to load can still be tested. shown returns only a DialogFragment whose
 * dialog is actually showing, and tapDay drives the calendar dialog directly by date. Tests that
 * touch favourites or the cart sign in as MOBILE and read that number's server-side lists back.
 */
package com.melvetix.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.act.GameDetailShareActivity;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_dialog.GameDetailMoreDialog;
import com.dalvano.nest_tree.lib_dialog.GoodsUseTimeDialog2;
import com.dalvano.nest_tree.lib_dialog.double_date.DoubleDateDialog;
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter;
import com.google.gson.JsonObject;
import com.melvetix.gameplay.activity.GameDetailActivity;
import com.melvetix.gameplay.activity.MainTabActivity;
import com.melvetix.gameplay.databinding.AcGameDetailBinding;
import com.melvetix.module_shell_cart.activity.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The game detail page as the home lists open it (route /main//game_detail with game_id). */
public class GameDetailTest extends AppTest {

    /**
     * The mobile number these tests sign in with; the server's favourites and cart are looked up
     * by it.
     */
    private static final String MOBILE = "13800000005";

    /**
     * Both are set by start and used by every test; page is the detail's binding cast to the game
     * detail layout.
     */
    private GameDetailActivity detail;
    private AcGameDetailBinding page;

    private void open(int gameId) {
        start(gameId);
        // A non-empty title is taken as the sign that the game data has been bound.
        waitUntil(() -> page.lyInfo.tvTitle.getText().length() > 0);
    }

    private void start(int gameId) {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", gameId);
        NAV.INSTANCE.navigateWithBundle(main, "/main//game_detail", bundle);
        detail = next(main);
        page = (AcGameDetailBinding) detail.binding;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        waitUntil(() -> true);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // A fragment that is still in the manager but has no dialog, or a dialog that is not
            // showing, is skipped.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    @Test
    public void infoImagesAndRules() {
        open(101);
        assertEquals("星海远征", page.lyInfo.tvTitle.getText().toString());
        assertEquals("Star Sea Expedition", page.lyInfo.tvSubtitle.getText().toString());
        assertEquals("游戏类型：动作、冒险、开放世界", page.lyInfo.tvGameType.getText().toString());
        assertEquals("平台：占位PS5、PS4", page.lyInfo.tvPlatform.getText().toString());
        assertEquals("¥3.00/天起", page.lyInfo.tvPrice.getText().toString());
        assertEquals(3, page.gallery.getAdapter().getItemCount());
        assertTrue(page.tvAddCart.isEnabled());
    }

    @Test
    public void aGameThatDidNotLoadIgnoresMoreAndAddToCart() {
        signIn(MOBILE);
        start(999);
        // For game 999 the server reports that the game does not exist, and the page stays
        // unloaded.
        waitUntil(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(page.ivMore);
        click(page.tvAddCart);
        // With no data loaded, neither the more button nor add-to-cart opens any DialogFragment.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().noneMatch(DialogFragment.class::isInstance));
    }

    @Test
    public void outOfStockCannotBeAdded() {
        open(103);
        // Game 103 is out of stock, so add-to-cart stays disabled.
        assertFalse(page.tvAddCart.isEnabled());
    }

    @Test
    public void collectUncollectAndShare() {
        signIn(MOBILE);
        open(101);
        click(page.ivMore);
        View sheet = shown(GameDetailMoreDialog.class).requireView();
        // tvUnCollect collects the game; the server's favourites for MOBILE then start with game
        // 101.
        click(sheet.findViewById(R.id.tvUnCollect));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(101, server.favourites(MOBILE).get(0).getAsJsonObject().get("game_id").getAsInt());

        click(page.ivMore);
        sheet = shown(GameDetailMoreDialog.class).requireView();
        // After collecting, the menu shows tvOnCollect, which removes the favourite and leaves the
        // server list empty.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvOnCollect).getVisibility());
        click(sheet.findViewById(R.id.tvOnCollect));
        waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.favourites(MOBILE).size());

        click(page.ivMore);
        click(shown(GameDetailMoreDialog.class).requireView().findViewById(R.id.tvShare));
        GameDetailShareActivity share = next(detail);
        assertTrue(texts(share.getWindow().getDecorView()).startsWith("星海远征\nStar Sea Expedition\n"));
        TextView weChat = null;
        // The WeChat share target is found among the touchable views by its label; if none
        // matched, weChat stays null and the click below throws.
        for (View v : share.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "微信".contentEquals(((TextView) v).getText())) weChat = (TextView) v;
        }
        click(weChat);
        // WeChat is not installed in the test environment, so sharing ends in the not-installed
        // toast.
        assertEquals("失败未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tierChoiceGoesToTheCartAndTheBadge() {
        signIn(MOBILE);
        open(101);
        click(page.tvAddCart);
        View sheet = shown(GoodsUseTimeDialog2.class).requireView();
        ViewGroup tiers = sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.lyCheckData);
        // The tier rows in order are buyout, 1-6 days, 7-29 days, and 30 days or more; buyout is
        // selected first and priced at ¥329.00.
        assertEquals("买断\n1-6天\n7-29天\n30天以上\n", texts(tiers));
        TextView price = sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvPrice);
        assertEquals("¥329.00", price.getText().toString());
        // Child 2 is the 7-29 day tier; its total of ¥31.50 is 7 days at ¥4.50, the shortest
        // rental this tier allows.
        click(tiers.getChildAt(2));
        assertEquals("¥31.50 (¥4.50/天)", price.getText().toString());
        click(sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvConfirm));
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = server.cart(MOBILE).get(0).getAsJsonObject();
        // The cart row stores type 1 and a range from today+4 to today+10, which is seven days
        // inclusive and starts after the three days kept for delivery.
        assertEquals(1, row.get("type").getAsInt());
        assertEquals(LocalDate.now().plusDays(4).toString(), row.get("start_date").getAsString());
        assertEquals(LocalDate.now().plusDays(10).toString(), row.get("end_date").getAsString());
        // The badge appears once the cart count comes back, and it shows the single row.
        waitUntil(() -> page.tvCartSize.getVisibility() == View.VISIBLE);
        assertEquals("1", page.tvCartSize.getText().toString());

        click(page.tvCart);
        assertTrue(next(detail) instanceof CartActivity);
    }

    private static void tapDay(DoubleDateDialog calendar, LocalDate date) {
        RecyclerView days = calendar.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.rv_double_recy);
        DoubleDateAdapter adapter = (DoubleDateAdapter) days.getAdapter();
        // Day cells carry their date as year.month.day without zero padding, so month 3 is written
        // 3, not 03.
        String time = date.getYear() + "." + date.getMonthValue() + "." + date.getDayOfMonth();
        // The adapter is flat with group headers: each position is mapped to its group and child,
        // and a negative child marks a header row, which has no date to compare.
        for (int p = 0; p < adapter.getItemCount(); p++) {
            int group = adapter.getGroupPositionForPosition(p);
            int child = adapter.getChildPositionForPosition(group, p);
            if (child >= 0 && time.equals(adapter.getChild(group, child).getTime())) {
                // onChildClick is called directly with a null view, so the dialog's date rules run
                // without tapping a laid-out cell.
                calendar.onChildClick(adapter, null, group, child);
                return;
            }
        }
        throw new AssertionError("no day " + time);
    }

    @Test
    public void calendarRulesAndTheChosenRange() {
        signIn(MOBILE);
        open(101);
        click(page.tvAddCart);
        GoodsUseTimeDialog2 goods = shown(GoodsUseTimeDialog2.class);
        View sheet = goods.requireView();
        click(sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvDate));
        DoubleDateDialog calendar = goods.dialog;
        LocalDate today = LocalDate.now();
        // Yesterday is invalid, and tomorrow falls inside the three days kept for delivery.
        tapDay(calendar, today.minusDays(1));
        assertEquals("请选择有效日期", ShadowToast.getTextOfLatestToast());
        tapDay(calendar, today.plusDays(1));
        assertEquals("请预留三天物流时间", ShadowToast.getTextOfLatestToast());
        // today+4 is the first allowed start; ending at today+6 gives 3 days inclusive, below the
        // 7-day minimum.
        tapDay(calendar, today.plusDays(4));
        tapDay(calendar, today.plusDays(6));
        assertEquals("租期最小7天", ShadowToast.getTextOfLatestToast());
        // Ending at today+40 gives 37 days counted from today+4, above the 30-day maximum;
        // today+13 then gives 10 days and is accepted.
        tapDay(calendar, today.plusDays(40));
        assertEquals("租期最长30天", ShadowToast.getTextOfLatestToast());
        tapDay(calendar, today.plusDays(13));
        click(calendar.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvConfirm));
        // Confirming a range hides the tier rows and prices the 10 days at ¥4.50 each, giving
        // ¥45.00.
        assertEquals(View.GONE, sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.lyCheckData).getVisibility());
        TextView price = sheet.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tvPrice);
        assertEquals("¥45.00 (¥4.50/天)", price.getText().toString());
    }
}
