/*
 * Tests the cart screen against the test server. Each test seeds the signed-in shopper's cart
 * through the API, opens the cart, and works its rows, manage mode or checkout button. It checks
 * both the screen's texts and what server.cart and server.favourites hold. The expected totals
 * follow from each game's per-day price for the rental length and from which rows are ticked.
 * Checkout opens SureOrderActivity only when every ticked row has a period and all ticked rows
 * share the same one.
 */
package com.melvetix.module_shell_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.TimeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.activity.SureOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The cart list (/cart//cart_act): rows, period, manage mode, lost items, checkout checks. */
public class CartListTest extends CartAppTest {

    @Test
    public void rowsPricesSelectionAndTotal() {
        signIn();
        // Three rows go in: 202 with no period, 101 for ten days from day 4, and 104, which is
        // then taken off the shelf so it is listed under lost items.
        addToCart(202, 0);
        addToCart(101, 10);
        addToCart(104, 0);
        server.takeOffShelf(104);

        Activity cart = cartShowing("失效商品1件");
        String shown = shown(cart);
        // Start and end of 101's period in milliseconds, days 4 and 13 as addToCart works them
        // out, formatted by TimeUtils.formatRentPeriod for the expected row text.
        long start = DataTimeUtils.parseToMillis(LocalDate.now().plusDays(4).toString(), "yyyy-MM-dd");
        long end = DataTimeUtils.parseToMillis(LocalDate.now().plusDays(13).toString(), "yyyy-MM-dd");
        // Ten days fall in the 7-day tier (4.50 a day).
        assertTrue(shown, shown.contains("星海远征\n版本：中文\n" + TimeUtils.formatRentPeriod(start, end) + "\n¥45.00 (¥4.50/天)\n"));
        assertTrue(shown, shown.contains("派对大乱斗\n版本：中文\n租期：请选择租期\n"));
        assertTrue(shown, shown.contains("失效商品1件\n清空失效物品\n失效\n迷雾古堡\n"));
        // The first load selects everything; a row without a period adds nothing.
        assertTrue(shown, shown.contains("¥45.00\n结算"));
        // With a priced row selected, the checkout button has the main colour.
        assertEquals(cart.getColor(R.color.color_main), ((ColorDrawable) cart.findViewById(R.id.tvConfirm).getBackground()).getColor());

        // Unticking the only priced row drops the total to 0.00 and clears select-all. The
        // checkAll click ticks everything again.
        tapRow(cart, 0, R.id.checkBox);
        assertTrue(shown(cart).contains("¥0.00\n结算"));
        assertFalse(fragment(cart).getCheckAllBox().isChecked());
        cart.findViewById(R.id.checkAll).performClick();
        assertTrue(shown(cart).contains("¥45.00\n结算"));
        assertTrue(fragment(cart).getCheckAllBox().isChecked());
    }

    @Test
    public void gameJustAddedIsSelectedOnce() {
        signIn();
        addToCart(101, 10);
        ActivityController<CartActivity> controller = openCart();
        Activity cart = controller.get();
        // 101 for ten days at 4.50 a day: 10 × 4.50 = 45.00.
        waitFor(cart, "¥45.00\n结算");
        tapRow(cart, 0, R.id.checkBox);

        // A second game is added and its id saved under ADD_CART_GAME_ID. Pausing and resuming
        // makes the cart reload and tick only that game.
        addToCart(202, 10);
        SharedPreferencesUtil.put("ADD_CART_GAME_ID", 202);
        controller.pause().resume();
        // 202 at 3.80 a day; 101 stays unselected.
        waitFor(cart, "¥38.00\n结算");
        // The saved id is reset to 0 once it has been used.
        assertEquals(0, SharedPreferencesUtil.getData("ADD_CART_GAME_ID", 0));
    }

    @Test
    public void emptyCartLeadsBackHome() {
        signIn();
        Activity cart = openCart().get();
        // The empty view's button posts sticky event 11101, the same code that sends the main
        // screen to its first tab.
        waitUntil(() -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(shown(cart).contains("购物车空空如也\n去逛逛"));
        cart.findViewById(R.id.tvCheckGoods).performClick();
        assertEquals(11101, EventBus.getDefault().getStickyEvent(RxDataEvent.class).code);
    }

    @Test
    public void rentalPeriodChangesTheServersRow() {
        signIn();
        addToCart(202, 0);
        Activity cart = cartShowing("租期：请选择租期");
        tapRow(cart, 0, R.id.tvDate);
        // The third tier is seven days at 3.80 a day, which is 26.60. The server row becomes type
        // 1, running from day 4 to day 10.
        ViewGroup tiers = ShadowDialog.getLatestDialog().findViewById(R.id.lyCheckData);
        tiers.getChildAt(2).performClick();
        tapDialog("确认");
        waitFor(cart, "¥26.60 (¥3.80/天)");
        JsonObject row = server.cart(MOBILE).get(0).getAsJsonObject();
        assertEquals(1, row.get("type").getAsInt());
        assertEquals(LocalDate.now().plusDays(4).toString(), row.get("start_date").getAsString());
        assertEquals(LocalDate.now().plusDays(10).toString(), row.get("end_date").getAsString());
    }

    @Test
    public void buyingOutFromTheCart() {
        signIn();
        addToCart(202, 0);
        Activity cart = cartShowing("租期：请选择租期");
        // buyOutPrice picks the buy-out choice and reads its price. Confirming makes the row a
        // bought-out item whose 299.00 counts in the total, and checkout opens the order screen.
        assertEquals("¥299.00", buyOutPrice(cart, 0));
        tapDialog("确认");
        waitFor(cart, "买断物品\n¥299.00\n");
        assertTrue(shown(cart).contains("¥299.00\n结算"));
        cart.findViewById(R.id.tvConfirm).performClick();
        assertTrue(next(cart) instanceof SureOrderActivity);
    }

    @Test
    public void eachRowsSheetHasItsOwnTiers() {
        signIn();
        addToCart(202, 0);
        addToCart(203, 0);
        Activity cart = cartShowing("派对大乱斗");
        // The newer game is listed first, so row 0 is 203 at 349.00 and row 1 is 202 at 299.00.
        // Each sheet must show its own row's price.
        assertEquals("¥349.00", buyOutPrice(cart, 0));
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("¥299.00", buyOutPrice(cart, 1));
    }

    @Test
    public void theSheetShowsTheRowsOwnPeriod() {
        signIn();
        // A seven-day rental starting ten days ahead. The sheet's date text must begin with that
        // start day in MM月dd日 form.
        addToCart(101, 10, 7);
        Activity cart = cartShowing("星海远征");
        tapRow(cart, 0, R.id.tvDate);
        String period = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDate)).getText().toString();
        assertTrue(period, period.startsWith(LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("MM月dd日"))));
    }

    /** Opens the row's rental-period sheet and picks 买断: the price the sheet shows. */
    private static String buyOutPrice(Activity cart, int position) {
        tapRow(cart, position, R.id.tvDate);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.lyCheckData)).getChildAt(0).performClick();
        return ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString();
    }

    @Test
    public void deletingTheLastRowLeavesAnEmptyCart() {
        signIn();
        addToCart(101, 10);
        Activity cart = cartShowing("¥45.00\n结算");
        // In manage mode, the bottom delete removes the ticked row once the dialog is confirmed.
        // The first load ticked the only row.
        tapText(cart.getWindow().getDecorView(), "管理");
        cart.findViewById(R.id.tvBottomDelete).performClick();
        tapDialog("删除");
        waitUntil(() -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(shown(cart), shown(cart).endsWith("¥0.00\n结算\n购物车空空如也\n去逛逛\n"));
    }

    @Test
    public void manageModeMovesToFavouritesAndDeletes() {
        signIn();
        addToCart(101, 10);
        addToCart(202, 10);
        // 45.00 for 101, plus 10 × 3.80 = 38.00 for 202, gives 83.00.
        Activity cart = cartShowing("¥83.00\n结算");
        tapText(cart.getWindow().getDecorView(), "管理");
        // Manage mode hides the price bar.
        assertEquals(View.GONE, cart.findViewById(R.id.lyPrice).getVisibility());
        // Row 0 is 202, the last one added, and it is unticked. Only 101 moves to favourites and
        // leaves the server cart, and sticky event 11103 is posted afterwards.
        tapRow(cart, 0, R.id.checkBox);
        cart.findViewById(R.id.tvBottomMoveCollect).performClick();
        waitUntil(() -> server.cart(MOBILE).size() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonArray favourites = server.favourites(MOBILE);
        assertEquals(1, favourites.size());
        assertEquals(101, favourites.get(0).getAsJsonObject().get("game_id").getAsInt());
        assertEquals(11103, EventBus.getDefault().getStickyEvent(RxDataEvent.class).code);

        // The row's swipe menu: favourites first, then delete.
        waitFor(cart, "完成");
        // Child 1 of the swipe menu is delete, which asks for confirmation first.
        swipeMenu(cart, 0).getChildAt(1).performClick();
        assertTrue(dialogTexts().contains("确定删除物品？"));
        tapDialog("删除");
        waitUntil(() -> server.cart(MOBILE).size() == 0);
        waitUntil(() -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clearingLostItems() {
        signIn();
        addToCart(101, 10);
        addToCart(104, 0);
        server.takeOffShelf(104);
        Activity cart = cartShowing("失效商品1件");
        // Clearing lost items asks first, then deletes only the off-shelf 104 and leaves 101 in
        // the cart.
        tapText(cart.getWindow().getDecorView(), "清空失效物品");
        assertTrue(dialogTexts().contains("确定清空失效物品？"));
        tapDialog("删除");
        waitUntil(() -> server.cart(MOBILE).size() == 1);
        waitUntil(() -> !shown(cart).contains("失效商品"));
        assertEquals(101, server.cart(MOBILE).get(0).getAsJsonObject().get("game_id").getAsInt());
    }

    @Test
    public void checkoutNeedsOnePeriodForAllSelectedRows() {
        signIn();
        addToCart(101, 10);
        addToCart(202, 10);
        addToCart(204, 7);
        // 45.00 + 38.00 + 22.40 for 204 (seven days at 3.20) gives 105.40.
        Activity cart = cartShowing("¥105.40\n结算");
        // Ten-day and seven-day rows are ticked together, so checkout refuses with a dialog.
        cart.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialogTexts().contains("请选择相同租期一起结算"));
        tapDialog("确定");

        // Unticking row 0, which is 204 with its seven days, leaves two ten-day rows totalling
        // 83.00, and checkout opens the order with both.
        tapRow(cart, 0, R.id.checkBox);
        cart.findViewById(R.id.tvConfirm).performClick();
        SureOrderActivity order = next(cart);
        assertEquals(2, order.getCartItems().size());
        waitFor(order, "¥83.00");
    }

    @Test
    public void checkoutNeedsAPeriodAndAGame() {
        signIn();
        addToCart(204, 0);
        Activity cart = cartShowing("租期：请选择租期");
        // A ticked row without a period stops checkout. Once that row is unticked nothing is
        // selected, and the dialog asks for an item instead.
        cart.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialogTexts().contains("请选择租期"));
        tapDialog("确定");
        tapRow(cart, 0, R.id.checkBox);
        cart.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialogTexts().contains("请选择商品"));
    }
}
