/*
 * Robolectric tests that take a new rental order from the cart through the confirm screen to the
 * pay screen. They then check what each payment outcome leaves on the server and on screen.
 * payScreen builds that path in every test with the helpers of CartAppTest, and onlyOrder reads
 * back the single order it creates. Whether the Alipay step succeeds depends on the static
 * PayTask.setPaid flag, and Home listens on the default EventBus; both outlive a test, so the
 * @After method resets them. The last test skips paying and opens the result screen directly
 * through ARouter for a recovery order.
 */
package com.melvetix.module_shell_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean;
import com.google.gson.JsonObject;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.activity.PayFinishActivity;
import com.melvetix.module_shell_cart.activity.PayOrderActivity;
import com.melvetix.module_shell_cart.activity.SureOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The pay screen and the result screen. */
public class PayTest extends CartAppTest {

    /** Stands for the home screen, which goes home on event 11101. */
    public static class Home {
        /**
         * JUnit makes a new test instance, and so a new Home, for every test method, so this list
         * starts empty in each test.
         */
        final List<Object> codes = new ArrayList<>();

        /**
         * Receives every RxDataEvent posted while registered, whatever its type argument, and
         * keeps only its code.
         */
        @Subscribe
        public void onEvent(RxDataEvent<?> event) {
            codes.add(event.code);
        }
    }

    private final Home home = new Home();

    /**
     * Runs after every test, passed or failed. Without it, a true paid flag would make the next
     * test's Alipay step succeed, and a Home left registered would keep collecting events.
     * isRegistered is checked first because only paidAlipayShowsTheResult registers it.
     */
    @After
    public void unpaid() {
        PayTask.setPaid(false);
        if (EventBus.getDefault().isRegistered(home)) {
            EventBus.getDefault().unregister(home);
        }
    }

    /** The pay screen for a new order: game 101 for ten days to an address in 浙江. */
    private PayOrderActivity payScreen() {
        signIn();
        // One default address in 浙江, which gives a freight of ¥10.00 on the confirm screen.
        addAddress("张三", "浙江省", 1);
        addToCart(101, 10);
        // Game 101 for ten days costs ¥45.00 in the cart. The confirm screen adds a ¥300.00
        // deposit and the freight, so the order totals 45 + 300 + 10 = ¥355.00.
        CartActivity cart = cartShowing("¥45.00\n结算");
        cart.findViewById(R.id.tvConfirm).performClick();
        SureOrderActivity order = next(cart);
        // Waits until the freight is shown, so the order is submitted with the full ¥355.00 total
        // that the tests assert.
        waitFor(order, "运费\n¥10.00\n");
        order.findViewById(R.id.tvConfirm).performClick();
        return nextOnceStarted(order);
    }

    private JsonObject onlyOrder() {
        // Asserting exactly one order also proves that paying, or paying again, never created a
        // second order.
        assertEquals(1, server.orders(MOBILE).size());
        return server.orders(MOBILE).get(0).getAsJsonObject();
    }

    @Test
    public void alipayCancelledLeavesTheOrderUnpaid() {
        PayOrderActivity pay = payScreen();
        // Choosing Alipay is what makes the stored pay_type 2 below. The paid flag is still false
        // here, so the payment comes back cancelled.
        pay.findViewById(R.id.lyAliPay).performClick();
        pay.findViewById(R.id.tvConfirmPay).performClick();
        // The order already exists on the server before the cancelled payment returns. It stays at
        // status 0, and the cart is empty after ordering.
        waitUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = onlyOrder();
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals("355.00", order.get("total_price").getAsString());
        assertEquals(0, server.cart(MOBILE).size());
        // A cancelled payment leaves the pay screen open.
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void paidAlipayShowsTheResult() {
        PayOrderActivity pay = payScreen();
        pay.findViewById(R.id.lyAliPay).performClick();
        // Set before the click, so the Alipay call made by tvConfirmPay reports success.
        PayTask.setPaid(true);
        pay.findViewById(R.id.tvConfirmPay).performClick();
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        // Robolectric only records the start of the result screen, so the started Intent is taken
        // from the application's shadow and the activity is built from it by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayFinishActivity result = Robolectric.buildActivity(PayFinishActivity.class, next).setup().get();
        assertTrue(shown(result).contains("支付成功\n查看订单\n返回首页"));

        // Registered only now, so the recorded codes come from the back-to-home click and not from
        // the payment before it.
        EventBus.getDefault().register(home);
        result.findViewById(R.id.tvBackToHome).performClick();
        assertTrue(home.codes.contains(11101));
    }

    @Test
    public void anOpenOrderIsPaidAgainWithItsCountdown() {
        PayOrderActivity first = payScreen();
        // This first payment uses the default method without choosing Alipay. It serves only to
        // put an unpaid order on the server.
        first.findViewById(R.id.tvConfirmPay).performClick();
        waitUntil(() -> server.orders(MOBILE).size() == 1);
        JsonObject order = onlyOrder();

        // As the order list opens it for an unpaid order.
        OrderPayBean bean = new OrderPayBean();
        // The fields are copied from the stored order, so the reopened pay screen refers to the
        // same order id, creation time and total.
        bean.setCreate_time(order.get("created_at").getAsString());
        bean.setTotal_price(order.get("total_price").getAsString());
        // createOrder is set to true, as for an order that already exists. onlyOrder below then
        // asserts that paying again added no second order.
        bean.setCreateOrder(true);
        bean.setOrder_id(order.get("id").getAsString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderPayBean", bean);
        // The route path is used exactly as written, double slash included. The started Intent is
        // then fetched and built by hand, as in the previous test.
        ARouter.getInstance().build("/cart//payActivity").with(bundle).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        // The countdown row is visible for an order reopened this way, and the total shown is the
        // stored ¥355.00.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lyDownTime).getVisibility());
        assertTrue(shown(pay).contains("¥355.00"));

        pay.findViewById(R.id.lyAliPay).performClick();
        pay.findViewById(R.id.tvConfirmPay).performClick();
        waitUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject again = onlyOrder();
        assertEquals(0, again.get("order_status").getAsInt());
        assertEquals(2, again.get("pay_type").getAsInt());
    }

    @Test
    public void resultOfARecoveryOrder() {
        Bundle bundle = new Bundle();
        // A place-order type of 1 together with an order id makes the result screen read 提交成功
        // instead of 支付成功.
        bundle.putInt("shell_placeorder_type", 1);
        bundle.putString("order_id", "7");
        ARouter.getInstance().build("/currency/payresult").with(bundle).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayFinishActivity result = Robolectric.buildActivity(PayFinishActivity.class, intent).setup().get();
        // The message argument prints the whole screen text when the check fails.
        assertTrue(shown(result), shown(result).contains("提交成功\n查看订单\n返回首页"));
    }
}
