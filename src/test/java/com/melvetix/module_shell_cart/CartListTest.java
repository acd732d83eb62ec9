package com.melvetix.module_shell_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.TimeUtils;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.fragment.ShellCartFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.SortedMap;
import java.util.TreeMap;

/** The cart list (job 1), as /cart//cart_act shows it. */
public class CartListTest extends AppTest {

    static final String MOBILE = "13800000006";

    /** Adds a game to the cart as the game detail does; days 0 leaves the period unchosen. */
    static void addToCart(String token, int gameId, int days) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("time", DataTimeUtils.currentSeconds());
        params.put("game_id", gameId);
        params.put("accesstoken", token);
        if (days > 0) {
            params.put("start_date", LocalDate.now().plusDays(4).toString());
            params.put("end_date", LocalDate.now().plusDays(3 + days).toString());
            params.put("total_day", days);
            params.put("type", 1);
        }
        ShellApiUtil.getHomeApi().addToShopCart(params, EncryptionUtil.buildSignature(params)).blockingFirst();
    }

    static ActivityController<CartActivity> openCart() {
        ARouter.getInstance().build("/cart//cart_act").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CartActivity.class, intent).setup();
    }

    static ShellCartFragment fragment(Activity cart) {
        return (ShellCartFragment) ((CartActivity) cart).getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    /** Taps a view of the cart row at the given position. */
    static void tapRow(Activity cart, int position, int viewId) {
        RecyclerView list = cart.findViewById(R.id.recyclerCart);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** Waits until the screen shows the text; tells what it shows instead. */
    static void waitFor(Activity activity, String text) {
        try {
            waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(activity.getWindow().getDecorView()));
        }
    }

    @Test
    public void rowsPricesSelectionAndTotal() {
        String token = signIn(MOBILE).getUser_access_token();
        addToCart(token, 202, 0);
        addToCart(token, 101, 10);
        addToCart(token, 104, 0);
        server.takeOffShelf(104);
        Activity cart = openCart().get();
        waitFor(cart, "失效商品1件");
        String shown = texts(cart.getWindow().getDecorView());
        long start = DataTimeUtils.parseToMillis(LocalDate.now().plusDays(4).toString(), "yyyy-MM-dd");
        long end = DataTimeUtils.parseToMillis(LocalDate.now().plusDays(13).toString(), "yyyy-MM-dd");
        // Ten days fall in the 7-day tier (4.50 a day).
        assertTrue(shown, shown.contains("星海远征\n版本：中文\n" + TimeUtils.formatRentPeriod(start, end) + "\n¥45.00 (¥4.50/天)\n"));
        assertTrue(shown, shown.contains("派对大乱斗\n版本：中文\n租期：请选择租期\n"));
        assertTrue(shown, shown.contains("失效商品1件"));
        assertTrue(shown, shown.contains("迷雾古堡"));
        // The first load selects everything; a row without a period adds nothing.
        assertTrue(shown, shown.contains("¥45.00\n结算"));

        tapRow(cart, 0, R.id.checkBox);
        assertTrue(texts(cart.getWindow().getDecorView()).contains("¥0.00\n结算"));
        assertFalse(fragment(cart).getCheckAllBox().isChecked());
        cart.findViewById(R.id.checkAll).performClick();
        assertTrue(texts(cart.getWindow().getDecorView()).contains("¥45.00\n结算"));
        assertTrue(fragment(cart).getCheckAllBox().isChecked());
    }

    @Test
    public void gameJustAddedIsSelectedOnce() {
        String token = signIn(MOBILE).getUser_access_token();
        addToCart(token, 101, 10);
        ActivityController<CartActivity> controller = openCart();
        Activity cart = controller.get();
        waitFor(cart, "¥45.00\n结算");
        tapRow(cart, 0, R.id.checkBox);

        addToCart(token, 202, 10);
        SharedPreferencesUtil.put("ADD_CART_GAME_ID", 202);
        controller.pause().resume();
        // 7-day tier of 202 is 3.80 a day; 101 stays unselected.
        waitFor(cart, "¥38.00\n结算");
        assertEquals(0, SharedPreferencesUtil.getData("ADD_CART_GAME_ID", 0));
    }

    @Test
    public void emptyCartLeadsBackHome() {
        signIn(MOBILE);
        Activity cart = openCart().get();
        waitUntil(() -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(texts(cart.getWindow().getDecorView()).contains("购物车空空如也\n去逛逛"));
        cart.findViewById(R.id.tvCheckGoods).performClick();
        assertEquals(11101, EventBus.getDefault().getStickyEvent(RxDataEvent.class).code);
    }
}
