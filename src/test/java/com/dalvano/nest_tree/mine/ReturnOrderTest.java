/*
 * Checks the give-back of rented games from start to finish. rentAndGiveBack makes the rental
 * through the app's own Api interfaces, using post. It adds a cart item, places the order,
 * confirms receipt and asks for the give-back, while server advances the order and moves time.
 * Each test then opens a screen with route, finds its dialog, page or first row with the static
 * helpers, and taps through the UI. It checks both the texts shown and what server holds for
 * MOBILE.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;
import com.dalvano.nest_tree.mine.act.BackOrderDetailActivity;
import com.dalvano.nest_tree.mine.fg.OrderListBackFragment;
import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;

/** Returns of rented games: the 归还 tab of /mine//order_main and /mine//back_order_detail. */
public class ReturnOrderTest extends AppTest {
    /**
     * Every test signs in, shops and gives back as this one mobile, and the server lookups of user
     * and orders key on it too.
     */
    private static final String MOBILE = "13800000031";

    /**
     * Any Api method that takes the parameter map and its signature fits this shape, so post can
     * wrap each endpoint as a lambda.
     */
    interface Call {
        Observable<BaseEntity<Object>> send(Map<String, Object> params, String signature);
    }

    /** Sends a signed request of the signed-in user through the app's Api interface and hands back its data as JSON. */
    static String post(Call call, Object... keyValues) {
        // A TreeMap keeps the keys sorted, so the signature is computed over them in one fixed
        // order, whatever order the pairs were passed in.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("accesstoken", new AppGlobal.ShellGlobal().getAccessToken());
        params.put("time", DataTimeUtils.currentSeconds());
        // keyValues is read in pairs: a String key at each even index and its value after it. For
        // example, ("order_id", 7) puts order_id → 7, and a pair named accesstoken or time
        // replaces the value set above.
        for (int i = 0; i < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        // The signature is built only after every parameter is in, and blockingFirst waits on the
        // test thread for the first reply, so callers get the data back synchronously.
        BaseEntity<Object> reply = call.send(params, EncryptionUtil.buildSignature(params)).blockingFirst();
        // Any code other than 200 fails the test with the reply's msg as the failure message.
        assertEquals(reply.getMsg(), 200, reply.getCode());
        // The data is turned back into JSON so that each caller can parse whatever shape its
        // endpoint returns.
        return new Gson().toJson(reply.getData());
    }

    /** Opens a route as the app's callers do and creates the screen Android would start. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(String path, Bundle extras) {
        // Under Robolectric, starting an activity only records the intent on the shadow
        // application; the next line takes that recorded intent.
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The activity class named by the intent is built with that same intent, so it sees
            // the route's extras; setup takes it through create, start and resume.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Shows the bottom dialog the screen opened, with its view laid out. */
    static View dialog(FragmentActivity screen, String tag) {
        // The dialog fragment may not be added yet when the tap returns, so this waits until the
        // tag is found before requireView.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** A week's rental received, then given back some days later through the app's APIs, waiting for the courier: its give-back id. */
    private int rentAndGiveBack(int daysLater) {
        signIn(MOBILE);
        // The rental runs for game 201 from today to six days on, which is the week the method
        // comment names.
        String cart = post((p, s) -> ShellApiUtil.getHomeApi().addToShopCart(p, s), "game_id", 201, "type", 1,
                "start_date", LocalDate.now().toString(), "end_date", LocalDate.now().plusDays(6).toString());
        int cartId = new Gson().fromJson(cart, JsonObject.class).get("shop_cart_id").getAsInt();
        // goods is a JSON array string holding one cart entry; a cart id of 5, for example, gives
        // [{"shop_cart_id":5}].
        post((p, s) -> ShellApiUtil.getCartApi().placeOrder(p, s), "goods", "[{\"shop_cart_id\":" + cartId + "}]",
                "addressee", "张三", "mobile", MOBILE, "region", "浙江省杭州市西湖区", "detail_address", "文三路 1 号", "pay_type", 1);
        // The first order listed for the user is taken as the one just placed.
        int orderId = server.orders(MOBILE).get(0).getAsJsonObject().get("id").getAsInt();
        server.advanceOrder(orderId);
        server.advanceOrder(orderId);
        post((p, s) -> ShellApiUtil.getMineApi().confirmReceiving(p, s), "order_id", orderId);
        // The days passed after receipt decide lateness: 0 gives back within the week, while the
        // overdue test passes 8.
        server.passDays(daysLater);
        // The pickup is booked for tomorrow, and the time slot is that date followed by "
        // 09:00-11:00", the text the detail test looks for.
        String back = post((p, s) -> ShellApiUtil.getMineApi().fetchOrderRefund(p, s), "order_id", orderId,
                "sender_name", "张三", "mobile", MOBILE, "province", "浙江省", "city", "杭州市", "area", "西湖区",
                "detail_address", "文三路 1 号", "date", LocalDate.now().plusDays(1).toString(),
                "time_slot", LocalDate.now().plusDays(1) + " 09:00-11:00", "message", "");
        // This give-back id, not the order id, is what the detail route takes as order_id.
        return new Gson().fromJson(back, JsonObject.class).get("order_back_id").getAsInt();
    }

    @Test
    public void aPendingReturnIsCancelledFromTheReturnsTab() {
        rentAndGiveBack(0);
        FragmentActivity orders = route("/mine//order_main", null);
        View screen = orders.getWindow().getDecorView();
        // The 归还 tab loads its rows asynchronously, so the test waits for a 取消归还 button before
        // reading the game name.
        AddressTest.tap(screen, "归还");
        waitUntil(() -> texts(screen).contains("取消归还"));
        assertTrue(texts(screen).contains("蘑菇王国大冒险"));

        AddressTest.tap(screen, "取消归还");
        // Tapping 取消归还 opens the dialog tagged CancelOrderDialog; after 确认取消 the button leaves the
        // list and server holds no backs.
        View reasons = dialog(orders, "CancelOrderDialog");
        AddressTest.tap(reasons, "确认取消");
        waitUntil(() -> !texts(screen).contains("取消归还"));
        assertEquals(0, server.user(MOBILE).getAsJsonArray("backs").size());
    }

    /** The first row of the given page of a list screen's pager. */
    static View row(FragmentActivity screen, Class<?> page, String key, int type, int list) {
        // The list must already be laid out with at least one row, because the row is taken from
        // the view holder at adapter position 0.
        Fragment f = page(screen.getSupportFragmentManager(), page, key, type);
        if (f == null) throw new AssertionError("no page " + type);
        return ((RecyclerView) f.requireView().findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** The page whose argument key is type, looked for in the pagers nested in the screen's tabs too. */
    static Fragment page(FragmentManager manager, Class<?> page, String key, int type) {
        // Searches depth first, each fragment before its children; the first match wins and null
        // means none at any depth.
        for (Fragment f : manager.getFragments()) {
            // requireArguments is only read for instances of page, so fragments of other classes
            // need no arguments.
            Fragment found = page.isInstance(f) && f.requireArguments().getInt(key) == type ? f
                    : page(f.getChildFragmentManager(), page, key, type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aPickedUpReturnIsOnItsWayWithItsExpress() {
        int backId = rentAndGiveBack(0);
        // A third advance after the give-back moves it on from waiting for the courier, so it
        // shows under 归还中 with a number starting GH and no cancel button.
        server.advanceOrder(server.orders(MOBILE).get(0).getAsJsonObject().get("id").getAsInt());
        FragmentActivity orders = route("/mine//order_main", null);
        View screen = orders.getWindow().getDecorView();
        AddressTest.tap(screen, "归还");
        AddressTest.tap(screen, "归还中");
        waitUntil(() -> texts(screen).contains("订单：GH"));
        assertFalse(texts(screen).contains("取消归还"));

        // In this test, the page whose orderStatus argument is 2 is the one shown under 归还中.
        View row = row(orders, OrderListBackFragment.class, "orderStatus", 2, R.id.recyclerView);
        // The 查看物流 button must start a screen whose express_number extra matches the one server
        // recorded for the give-back.
        row.findViewById(R.id.tvCheckExpress).performClick();
        String express = server.user(MOBILE).getAsJsonArray("backs").get(0).getAsJsonObject().get("express_number").getAsString();
        assertEquals(express, shadowOf(orders).getNextStartedActivity().getStringExtra("express_number"));
        // Tapping the row itself opens BackOrderDetailActivity, carrying the give-back id as
        // order_id.
        row.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(BackOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backId, detail.getIntExtra("order_id", 0));
    }

    /** The extras of a route that takes one int. */
    static Bundle intExtra(String key, int value) {
        Bundle extras = new Bundle();
        extras.putInt(key, value);
        return extras;
    }

    @Test
    public void aPendingReturnShowsItsPickupTimeAndIsCancelled() {
        int backId = rentAndGiveBack(0);
        FragmentActivity detail = route("/mine//back_order_detail", intExtra("order_id", backId));
        View screen = detail.getWindow().getDecorView();
        // 待取件 shows once the detail has loaded, and only then are the pickup slot and game name
        // read.
        waitUntil(() -> texts(screen).contains("待取件"));
        assertTrue(texts(screen), texts(screen).contains(" 09:00-11:00"));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the exact count
        // of matches. For example, "x蘑菇王国大冒险y" splits into 2 pieces, giving 1, so the name appears
        // exactly once.
        assertEquals(1, texts(screen).split("蘑菇王国大冒险", -1).length - 1);
        AddressTest.tap(screen, "复制");
        // 复制 puts the give-back number on the clipboard, and that number starts with GH.
        assertTrue(ClipboardUtils.getText().toString().startsWith("GH"));

        AddressTest.tap(screen, "取消归还");
        View reasons = dialog(detail, "CancelOrderDialog");
        AddressTest.tap(reasons, "确认取消");
        // This time the test waits on server rather than on the screen, until no backs are left.
        waitUntil(() -> server.user(MOBILE).getAsJsonArray("backs").size() == 0);
    }

    @Test
    public void aCheckedOverdueReturnShowsTheDeduction() {
        // Giving back 8 days after receipt overruns the week; two more advances then take the
        // give-back to 已完成.
        int backId = rentAndGiveBack(8);
        int orderId = server.orders(MOBILE).get(0).getAsJsonObject().get("id").getAsInt();
        server.advanceOrder(orderId);
        server.advanceOrder(orderId);
        FragmentActivity detail = route("/mine//back_order_detail", intExtra("order_id", backId));
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("已完成"));
        JsonObject order = server.orders(MOBILE).get(0).getAsJsonObject();
        // The deduction is shown as -¥ plus server's deduct_price string, so a deduct_price of
        // "12.00" must appear as "-¥12.00".
        assertTrue(texts(screen), texts(screen).contains("-¥" + order.get("deduct_price").getAsString()));
        assertTrue(texts(screen).contains("超期归还按日租金扣除押金"));
        assertTrue(texts(screen).contains("查看物流"));
        assertFalse(texts(screen).contains("取消归还"));
    }
}
