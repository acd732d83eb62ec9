/*
 * Robolectric tests of the confirm-order screen. They check what it shows for game 101 rented for
 * ten days, how it takes another address posted on EventBus, and how submitting is refused when
 * there is no address or an unpaid order exists. confirmScreen and confirmScreenFor put one game
 * in the cart and click 结算. Each test first signs in and adds any addresses with the helpers of
 * CartAppTest before opening the screen, which then shows the default address.
 */
package com.melvetix.module_shell_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.google.gson.Gson;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.activity.PayOrderActivity;
import com.melvetix.module_shell_cart.activity.SureOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The confirm-order screen, reached from the cart's 结算. */
public class SureOrderTest extends CartAppTest {

    /** The confirm screen for the rental of game 101 for ten days. */
    private SureOrderActivity confirmScreen() {
        addToCart(101, 10);
        CartActivity cart = cartShowing("¥45.00\n结算");
        cart.findViewById(R.id.tvConfirm).performClick();
        return next(cart);
    }

    @Test
    public void goodsDepositFreightTotalAndAnotherAddress() {
        signIn();
        // 李四 is added first as a non-default address, so server.addresses(MOBILE).get(0) below is
        // 李四. 张三, added with type 1, is the default the screen shows.
        addAddress("李四", "新疆维吾尔自治区", 0);
        addAddress("张三", "浙江省", 1);
        SureOrderActivity order = confirmScreen();
        waitFor(order, "张三");
        String shown = shown(order);
        assertTrue(shown, shown.contains("确认订单"));
        assertTrue(shown, shown.contains("收货地址：浙江省某市某区幸福路 1 号"));
        assertTrue(shown, shown.contains("星海远征\n版本：中文\n"));
        assertTrue(shown, shown.contains("订单类型\n租借物品\n商品总价\n¥45.00\n押金\n¥300.00\n运费\n"));
        // The freight shows up after the rest of the screen, so it is awaited on its own: 45 + 300
        // deposit + 10 freight = ¥355.00.
        waitFor(order, "运费\n¥10.00\n");
        assertTrue(shown(order).contains("合计：\n¥355.00\n提交订单"));

        // The address list screen hands back the address the user picked.
        AddressEntiy picked = new Gson().fromJson(server.addresses(MOBILE).get(0), AddressEntiy.class);
        // Code 4003 carries the picked address. For 新疆 the freight becomes ¥25.00, so the total
        // becomes 45 + 300 + 25 = ¥370.00.
        EventBus.getDefault().post(new EventMessage<>(4003, picked));
        waitFor(order, "运费\n¥25.00\n");
        assertTrue(shown(order).contains("李四"));
        assertTrue(shown(order).contains("合计：\n¥370.00\n"));

        order.findViewById(R.id.tvConfirm).performClick();
        // The pay screen opens with the total for the address picked last, not for the default
        // one.
        PayOrderActivity pay = nextOnceStarted(order);
        waitFor(pay, "¥370.00");
        assertTrue(shown(pay).contains("支付订单"));
    }

    @Test
    public void noAddressAsksForOne() {
        signIn();
        SureOrderActivity order = confirmScreen();
        // With no address, the screen shows a prompt where the address would be.
        waitFor(order, "请选择收货地址");
        order.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> dialogTexts().contains("请选择收货地址"));
        // No activity was started, so submitting without an address goes no further than the
        // dialog.
        assertEquals(null, org.robolectric.Shadows.shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void anUnpaidOrderIsOfferedFirst() {
        signIn();
        addAddress("张三", "浙江省", 1);
        SureOrderActivity order = confirmScreen();
        waitFor(order, "运费\n¥10.00\n");
        order.findViewById(R.id.tvConfirm).performClick();
        PayOrderActivity pay = nextOnceStarted(order);
        // Paying with the default method leaves an unpaid order on the server.
        pay.findViewById(R.id.tvConfirmPay).performClick();
        waitUntil(() -> server.orders(MOBILE).size() == 1);

        // Placing the first order emptied the cart, so it now holds only game 202, at ¥38.00 for
        // ten days.
        SureOrderActivity again = confirmScreenFor(202);
        waitFor(again, "运费\n¥10.00\n");
        again.findViewById(R.id.tvConfirm).performClick();
        // Submitting is stopped by a dialog about the open order, which carries a 立即确认 button.
        waitUntil(() -> dialogTexts().contains("您有一笔待支付的订单，请先完成支付"));
        assertTrue(dialogTexts().contains("立即确认"));
    }

    private SureOrderActivity confirmScreenFor(int gameId) {
        addToCart(gameId, 10);
        CartActivity cart = cartShowing("¥38.00\n结算");
        cart.findViewById(R.id.tvConfirm).performClick();
        return next(cart);
    }
}
