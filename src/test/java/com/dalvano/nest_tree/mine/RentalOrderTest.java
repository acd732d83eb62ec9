/*
 * Tests the rental side of the orders against the server, with inherited helpers such as waitFor,
 * tapDialog and addAddress. placeOrder() creates an unpaid order through the app's cart and order
 * APIs. server.advanceOrder and passDays move that order through its states and along the
 * calendar, and reload() posts the event that makes open lists and detail screens fetch again.
 * Screens are opened by their routes, and rows are read through state() as "status|buttons"
 * strings. Each check waits until the screen matches, or fails showing what it displayed.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.mine.act.BackOrderDetailActivity;
import com.dalvano.nest_tree.mine.act.GiveBackOrderActivity;
import com.dalvano.nest_tree.mine.act.LogisticsInfoActivity;
import com.dalvano.nest_tree.mine.act.OrderDetailActivity;
import com.dalvano.nest_tree.mine.act.OrderTabActivity;
import com.dalvano.nest_tree.mine.fg.OrderListBuyFragment;
import com.google.gson.JsonObject;
import com.melvetix.module_shell_cart.CartAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.SortedMap;
import java.util.TreeMap;

/** The rental side of the orders: hub, rental list, order detail, give back, logistics. */
@Config(qualifiers = "h1500dp")
public class RentalOrderTest extends CartAppTest {

    private static final String ME = "13800000021";

    /** Places an unpaid ten-day rental of the game through the app's cart and order APIs; its id. */
    private int placeOrder(int gameId) {
        // token is inherited: the first order in a test signs in, and later orders reuse that
        // login.
        if (token == null) {
            token = signIn(ME).getUser_access_token();
        }
        addToCart(gameId, 10);
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("time", DataTimeUtils.currentSeconds());
        params.put("accesstoken", token);
        // Only the cart's first entry is ordered, by its shop_cart_id, written into a one-element
        // JSON array.
        params.put("goods", "[{\"shop_cart_id\":" + server.cart(ME).get(0).getAsJsonObject().get("shop_cart_id") + "}]");
        params.put("addressee", "张三");
        params.put("mobile", ME);
        params.put("region", "浙江省某市某区");
        params.put("detail_address", "幸福路 1 号");
        params.put("pay_type", 2);
        ShellApiUtil.getCartApi().placeOrder(params, EncryptionUtil.buildSignature(params)).blockingFirst();
        // The id is read back from the newest order on the server rather than from the reply.
        return order().get("id").getAsInt();
    }

    /** The newest order the server holds. */
    private JsonObject order() {
        // The last element is taken as the newest; the cancel test likewise reads the first-placed
        // order at index 0.
        return server.orders(ME).get(server.orders(ME).size() - 1).getAsJsonObject();
    }

    /** The orders hub, opened by its route as the mine page does. */
    private static OrderTabActivity hub() {
        ARouter.getInstance().build("/mine//order_main").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records the start instead of running it, so the recorded intent is built and
        // set up here.
        return Robolectric.buildActivity(OrderTabActivity.class, intent).setup().get();
    }

    /** The rental list of the given status tab (1 全部 ... 5 待归还). */
    private static RecyclerView rentals(OrderTabActivity hub, int tab) {
        // A null from page means there is no rental page for that status, which is reported as a
        // missing tab.
        Fragment f = ReturnOrderTest.page(hub.getSupportFragmentManager(), OrderListBuyFragment.class, "orderStatus", tab);
        if (f == null) throw new AssertionError("no rental tab " + tab);
        return f.requireView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw here. The h1500dp screen keeps the rows laid out, and waitForRow checks for
        // null first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Status and buttons of a row once it shows them, e.g. "待付款|取消订单 去支付". */
    private static String state(RecyclerView rows, int position) {
        View row = row(rows, position);
        // The buttons are the text of tvPay's parent, with line breaks turned into spaces. An
        // unpaid row reads '待付款|取消订单 去支付', and a cancelled row reads '已取消|' with an empty bar.
        String buttons = texts((View) row.findViewById(R.id.tvPay).getParent()).trim().replace('\n', ' ');
        return ((TextView) row.findViewById(R.id.tvOrderStatus)).getText() + "|" + buttons;
    }

    private static void waitForRow(RecyclerView rows, int position, String state) {
        try {
            waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null && state(rows, position).equals(state));
        } catch (AssertionError e) {
            // The rethrown error names what the row actually shows, or 'none' when the row is not
            // laid out.
            throw new AssertionError("row " + position + " is not " + state + ": " + (rows.findViewHolderForAdapterPosition(position) == null ? "none" : state(rows, position)));
        }
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs the click's posted work, so any dialog it opens is up before tapDialog.
        ShadowLooper.idleMainLooper();
    }

    /** What the give-back and other screens post after a change: the lists and the detail reload. */
    private static void reload() {
        EventBusUtils.post(new RxDataEvent<>(11104, ""));
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the primary clip's first item, which is what the copy buttons put
        // there.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** PictureSelector's toasts drop any toast within 1.5 s of the one before; the tests come quicker. */
    private static void allowToast() throws ReflectiveOperationException {
        Field last = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last toast far in the past. Subtracted from the current
        // time, the gap stays positive and huge; Long.MIN_VALUE itself would overflow and come out
        // negative.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static OrderDetailActivity detail(int orderId) {
        // The detail is opened like the hub, with the order id passed as the order_id extra.
        ARouter.getInstance().build("/mine//order_detail").withInt("order_id", orderId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void hubListsRentalsCancelsTheRowTappedAndPays() {
        placeOrder(101);
        int newer = placeOrder(102);
        OrderTabActivity hub = hub();
        // The hub shows the three order kinds, then the rental status tabs in order.
        assertTrue(shown(hub).contains("租赁\n归还\n回收\n全部\n待付款\n待发货\n待收货\n待归还\n"));
        RecyclerView rows = rentals(hub, 1);
        waitForRow(rows, 1, "待付款|取消订单 去支付");
        // The newer order is listed first: row 0 is the second order placed, and row 1 is the
        // first.
        waitForRow(rows, 0, "待付款|取消订单 去支付");

        tap(row(rows, 1), R.id.tvCancelOrder);
        // The cancel is confirmed without picking a reason, and the server then records '不想要了'.
        tapDialog("确认取消");
        waitForRow(rows, 1, "已取消|");
        assertEquals("待付款|取消订单 去支付", state(rows, 0));
        JsonObject older = server.orders(ME).get(0).getAsJsonObject();
        // Status 6 is what a cancel leaves on the server.
        assertEquals(6, older.get("order_status").getAsInt());
        assertEquals("不想要了", older.get("cancel_reason").getAsString());

        tap(row(rows, 0), R.id.tvPay);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Paying hands over to the cart module's PayOrderActivity, with an OrderPayBean carrying
        // the newer order's id as a string.
        assertEquals("com.melvetix.module_shell_cart.activity.PayOrderActivity", pay.getComponent().getClassName());
        assertEquals(String.valueOf(newer), ((OrderPayBean) pay.getSerializableExtra("orderPayBean")).getOrder_id());
    }

    @Test
    public void buttonsFollowTheOrderThroughItsStates() {
        int id = placeOrder(101);
        OrderTabActivity hub = hub();
        RecyclerView rows = rentals(hub, 1);
        waitForRow(rows, 0, "待付款|取消订单 去支付");
        // Each server step is followed by reload() and a wait for the row's new status and
        // buttons.
        server.advanceOrder(id);
        reload();
        waitForRow(rows, 0, "待发货|取消订单");
        server.advanceOrder(id);
        reload();
        waitForRow(rows, 0, "待收货|查看物流 确认收货");

        tap(row(rows, 0), R.id.tvConfirmGoods);
        assertTrue(dialogTexts().contains("确认收货吗？"));
        tapDialog("确定");
        waitForRow(rows, 0, "待归还|查看物流 申请归还");

        // A hundred days past the rental turns 申请归还 into 超期结算. Settling then deducts the full
        // 300.00 deposit, as the dialog warns.
        server.passDays(100);
        reload();
        waitForRow(rows, 0, "待归还|查看物流 超期结算");
        tap(row(rows, 0), R.id.tvFinishOrder);
        assertTrue(dialogTexts().contains("该订单已超出最终归还时间，需扣除全额押金"));
        tapDialog("确定");
        waitForRow(rows, 0, "已完成|查看物流");
        assertEquals("300.00", order().get("deduct_price").getAsString());
    }

    @Test
    public void detailShowsTheOrderItsCountdownAndDaysLeft() {
        int id = placeOrder(101);
        OrderTabActivity hub = hub();
        RecyclerView rows = rentals(hub, 1);
        waitForRow(rows, 0, "待付款|取消订单 去支付");
        row(rows, 0).performClick();
        OrderDetailActivity detail = next(hub);
        waitFor(detail, "待付款");
        String shown = shown(detail);
        assertTrue(shown, shown.contains("收货人：张三\n13800000021\n收货地址：浙江省某市某区幸福路 1 号"));
        // Rent 45.00, deposit 300.00 and freight 10.00 add up to the 355.00 total checked next.
        assertTrue(shown, shown.contains("租金\n¥45.00\n押金\n¥300.00\n运费\n¥10.00\n"));
        assertTrue(shown, shown.contains("¥355.00"));
        assertTrue(shown, shown.contains("剩余支付时间"));
        // While the order is unpaid, the payment countdown is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.countdownTime).getVisibility());
        assertTrue(shown, shown.contains("取消订单\n去支付"));
        detail.findViewById(R.id.tvCopyOrderNum).performClick();
        assertEquals(order().get("order_number").getAsString(), clipboard());

        server.advanceOrder(id);
        server.advanceOrder(id);
        reload();
        waitFor(detail, "确认收货");
        detail.findViewById(R.id.tvConfirm).performClick();
        tapDialog("确定");
        waitFor(detail, "申请归还");
        server.passDays(12);
        reload();
        // Twelve days on, two rental days are left. Three days later the order is two days over,
        // and the 9.00 deduction matches two days at 4.50, which is the 45.00 ten-day rent per
        // day.
        waitFor(detail, "剩余归还时间\n2天");
        server.passDays(3);
        reload();
        waitFor(detail, "已超出2天");
        assertTrue(shown(detail), shown(detail).contains("超期扣款\n-¥9.00"));
        server.passDays(100);
        reload();
        // After a hundred more days the order is overdue and unreturned, and it offers both give
        // back and settle.
        waitFor(detail, "超期未还");
        assertTrue(shown(detail), shown(detail).contains("申请归还\n超期结算"));
    }

    /** Places a rental and has it delivered and received; the detail screen showing it. */
    private OrderDetailActivity received() {
        // Both give-back tests start from this order, already received.
        int id = placeOrder(101);
        server.advanceOrder(id);
        server.advanceOrder(id);
        OrderDetailActivity detail = detail(id);
        waitFor(detail, "确认收货");
        detail.findViewById(R.id.tvConfirm).performClick();
        tapDialog("确定");
        waitFor(detail, "申请归还");
        return detail;
    }

    @Test
    public void giveBackChecksTheAddressThenSubmits() throws Exception {
        OrderDetailActivity detail = received();
        detail.findViewById(R.id.tvGiveBack).performClick();
        GiveBackOrderActivity giveBack = next(detail);
        waitFor(giveBack, "押金\n¥300.00");
        // Confirm is tapped only after the deposit is on screen and the take-part time list has
        // loaded.
        waitUntil(() -> !giveBack.getTakePartTime().isEmpty());
        // A toast checked soon after another needs allowToast() first, or it would be dropped.
        allowToast();
        giveBack.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        addAddress("李四", "浙江省", 1);
        // addAddress stores the address on the server. Event 11107 is posted so the give-back
        // screen picks it up, as the wait for the address text confirms.
        EventBusUtils.post(new RxDataEvent<>(11107, ""));
        waitFor(giveBack, "浙江省某市某区幸福路 1 号");
        giveBack.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialogTexts().contains("若提前归还租金不予退还"));
        allowToast();
        tapDialog("确定");
        waitUntil(() -> "归还成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(giveBack.isFinishing());
        JsonObject back = server.user(ME).getAsJsonArray("backs").get(0).getAsJsonObject();
        assertEquals("李四", back.get("addressee").getAsString());
        // The order now points at the give-back record through order_back_id.
        assertEquals(back.get("id").getAsInt(), order().get("order_back_id").getAsInt());

        // The detail heard "backSuccess": it opens the give-back's own detail.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BackOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(back.get("id").getAsInt(), next.getIntExtra("order_id", 0));

        OrderTabActivity hub = hub();
        RecyclerView rows = rentals(hub, 1);
        waitForRow(rows, 0, "待归还|查看物流 申请归还");
        allowToast();
        tap(row(rows, 0), R.id.tvGiveBack);
        // A second give-back for the same order is refused from the list.
        assertEquals("请勿重复申请归还", ShadowToast.getTextOfLatestToast());
        tapText(hub.findViewById(R.id.tabGroup), "归还");
        // The 归还 tab lists the give-back by its number.
        waitFor(hub, back.get("back_number").getAsString());
    }

    @Test
    public void anOverdueGiveBackWarnsOfTheDeduction() {
        OrderDetailActivity detail = received();
        server.passDays(15);
        detail.findViewById(R.id.tvGiveBack).performClick();
        GiveBackOrderActivity giveBack = next(detail);
        // Fifteen days after receipt the order is two days over, so 9.00 is deducted and the
        // deposit shown becomes 300.00 - 9.00 = 291.00.
        waitFor(giveBack, "赔付押金（超期2天）\n-¥9.00");
        assertTrue(shown(giveBack), shown(giveBack).contains("¥291.00"));
        addAddress("李四", "浙江省", 1);
        EventBusUtils.post(new RxDataEvent<>(11107, ""));
        waitFor(giveBack, "浙江省某市某区幸福路 1 号");
        giveBack.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialogTexts().contains("该订单已超出归还时间，需扣除部分押金"));
    }

    @Test
    public void logisticsShowTheTimelineOfTheExpressNumber() throws Exception {
        int id = placeOrder(101);
        server.advanceOrder(id);
        server.advanceOrder(id);
        // Two steps take the order to shipped, by which point the server has assigned its express
        // number.
        String number = order().get("express_number").getAsString();
        OrderTabActivity hub = hub();
        RecyclerView rows = rentals(hub, 1);
        waitForRow(rows, 0, "待收货|查看物流 确认收货");
        tap(row(rows, 0), R.id.tvCheckExpress);
        Activity logistics = next(hub);
        assertEquals(LogisticsInfoActivity.class, logistics.getClass());
        waitFor(logistics, "物流单号：" + number);
        String shown = shown(logistics);
        // The timeline lists the newest step first, so 运输中 comes before 已揽收.
        assertTrue(shown, shown.indexOf("运输中") < shown.indexOf("已揽收"));
        allowToast();
        logistics.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(number, clipboard());
    }
}
