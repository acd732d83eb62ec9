/*
 * Tests recovery orders from two places: the orders hub's 回收 tab and the order detail screen.
 * pickupOrder() sets up every test the same way. It signs in, binds a payout account and places a
 * two-game pickup order through the app's APIs with ReturnOrderTest.post. server.advanceRecovery
 * then moves the order on where a test needs a later state. order() reads the account's first
 * recovery order back from the server, and that record is what the status and reason assertions
 * check.
 */
package com.dalvano.nest_tree.mine;

import static com.dalvano.nest_tree.mine.ReturnOrderTest.post;
import static com.dalvano.nest_tree.mine.ReturnOrderTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.mine.act.ApplySendBackActivity;
import com.dalvano.nest_tree.mine.act.RecoveryDeatilsActivity;
import com.dalvano.nest_tree.mine.fg.CommonRecoveryFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** Recovery orders: the 回收 tab of /mine//order_main, /mine//order_details and /mine//apply_send_back. */
public class RecoveryOrderTest extends AppTest {
    private static final String MOBILE = "13800000032";

    /** A pickup order of two games placed through the app's recovery API, with the payout account bound: its id. */
    private int pickupOrder() {
        signIn(MOBILE);
        // post takes the API call followed by alternating keys and values.
        post((p, s) -> ShellApiUtil.getMineApi().addOtherAccount(p, s), "type", 1, "user_id", "2088000000000001");
        // This is tomorrow's ISO date, and the time slot repeats it before its hour range, so the
        // pickup always lies after the day the test runs.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        String id = post((p, s) -> ShellApiUtil.getRecoveryApi().placeOrder(p, s),
                "games", "[{\"game_id\":201,\"pack\":1},{\"game_id\":203,\"pack\":1}]", "sender_name", "张三", "mobile", MOBILE,
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "detail_address", "文三路 1 号",
                "date", tomorrow, "time_slot", tomorrow + " 09:00-11:00", "message", "");
        // The id comes back as a numeric string. Parsing through Double accepts both "57" and
        // "57.0" before the cast truncates it to 57.
        return (int) Double.parseDouble(id);
    }

    private JsonObject order() {
        // Each test places a single order, so the first one is the order under test.
        return server.recoveryOrders(MOBILE).get(0).getAsJsonObject();
    }

    @Test
    public void aWaitingOrderIsCancelledFromTheRecoveryTab() {
        pickupOrder();
        FragmentActivity orders = route("/mine//order_main", null);
        View screen = orders.getWindow().getDecorView();
        AddressTest.tap(screen, "回收");
        waitUntil(() -> texts(screen).contains("取消订单"));
        assertTrue(texts(screen).contains("待寄出"));

        AddressTest.tap(screen, "取消订单");
        // The dialog's second reason is tapped next, and the server then records '价格不合适'.
        View reasons = ReturnOrderTest.dialog(orders, "CancelOrderDialog");
        ((ViewGroup) reasons.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.lyItem)).getChildAt(1).performClick();
        AddressTest.tap(reasons, "确认取消");
        // Status 4 is what a cancel from the tab leaves on the server.
        waitUntil(() -> order().get("status").getAsInt() == 4);
        assertEquals("价格不合适", order().get("cancel_reason").getAsString());
    }

    @Test
    public void aCheckedOrderIsConfirmedFromTheRecoveryTabAndEvent11106ReloadsIt() {
        int id = pickupOrder();
        // Two steps take the order from waiting to checked, where the tab offers both 确认回收 and
        // 申请寄回.
        server.advanceRecovery(id);
        server.advanceRecovery(id);
        FragmentActivity orders = route("/mine//order_main", null);
        View screen = orders.getWindow().getDecorView();
        AddressTest.tap(screen, "回收");
        waitUntil(() -> texts(screen).contains("确认回收"));
        assertTrue(texts(screen).contains("申请寄回"));
        assertTrue(texts(screen).contains("实际收益 ¥" + order().get("actual_price").getAsString()));

        AddressTest.tap(screen, "申请寄回");
        Intent apply = shadowOf(orders).getNextStartedActivity();
        assertEquals(id, apply.getIntExtra("shell_recovery_id", 0));
        // The send-back screen receives the order id and the list of both games as extras.
        assertEquals(2, ((List<?>) apply.getSerializableExtra("shell_apply_send_back")).size());
        // This is the row of the recovery page whose shell_order_type argument is 1; tapping it
        // opens the detail for the same id.
        ReturnOrderTest.row(orders, CommonRecoveryFragment.class, "shell_order_type", 1, R.id.commonRecy).performClick();
        assertEquals(id, shadowOf(orders).getNextStartedActivity().getIntExtra("shell_order_details", 0));

        AddressTest.tap(screen, "确认回收");
        AddressTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> order().get("status").getAsInt() == 5);
        // The test posts event 11106 itself. The row then showing 已完成 without 确认回收 proves the tab
        // reloads on that event.
        EventBusUtils.post(new RxDataEvent<>(11106, ""));
        waitUntil(() -> texts(screen).contains("已完成") && !texts(screen).contains("确认回收"));
    }

    @Test
    public void aWaitingOrderIsCancelledOnItsDetail() {
        int id = pickupOrder();
        RecoveryDeatilsActivity detail = route("/mine//order_details", ReturnOrderTest.intExtra("shell_order_details", id));
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("待寄出"));
        assertTrue(texts(screen), texts(screen).contains("预估收益"));
        assertTrue(texts(screen).contains("09:00-11:00"));

        detail.findViewById(R.id.cmStatus).performClick();
        // On the detail, the status row opens a SingleSelectedDialog, where the reason is picked
        // by its text.
        View reasons = ReturnOrderTest.dialog(detail, "SingleSelectedDialog");
        AddressTest.tap(reasons, "订单信息填写错误");
        AddressTest.tap(reasons, "确认取消");
        waitUntil(() -> texts(screen).contains("已取消"));
        assertEquals("订单信息填写错误", order().get("cancel_reason").getAsString());
    }

    @Test
    public void gamesAreSentBackToThePickedAddressFromACheckedOrder() {
        int id = pickupOrder();
        server.advanceRecovery(id);
        // The second step names game 203, after which the detail shows a failed-check line and the
        // actual payout.
        server.advanceRecovery(id, 203);
        RecoveryDeatilsActivity detail = route("/mine//order_details", ReturnOrderTest.intExtra("shell_order_details", id));
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("已审核"));
        assertTrue(texts(screen), texts(screen).contains("检测未通过：光盘有划痕"));
        assertTrue(texts(screen).contains("实际收益"));

        AddressTest.tap(screen, "申请寄回");
        ApplySendBackActivity apply = next(detail);
        RecyclerView games = apply.findViewById(R.id.rvGameList);
        assertEquals(2, games.getAdapter().getItemCount());
        apply.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.cmAddress).performClick();
        // The address picker is checked only by its type extra 2. The test then delivers the
        // address itself as event 4004.
        assertEquals(2, shadowOf(apply).getNextStartedActivity().getIntExtra("shell_recovery_address_type", 0));
        AddressEntiy home = new AddressEntiy();
        home.setAddressee("李四");
        home.setMobile(MOBILE);
        home.setProvince("浙江省");
        home.setCity("杭州市");
        home.setArea("西湖区");
        home.setDetail_address("文三路 2 号");
        EventBusUtils.post(new EventMessage<>(4004, home));
        // The second game is removed from the list before confirming.
        games.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDeleteTag).performClick();
        apply.findViewById(R.id.tvConfirm).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).contains("寄回需自付运费（到付）"));
        AddressTest.tap(sure.getWindow().getDecorView(), "确定");
        waitUntil(apply::isFinishing);
        JsonObject back = order().getAsJsonObject("send_back");
        // The region is province, city and area joined with no separator.
        assertEquals("浙江省杭州市西湖区", back.get("region").getAsString());
        assertEquals("李四", back.get("addressee").getAsString());
        assertEquals(2, order().getAsJsonArray("game").get(1).getAsJsonObject().get("status").getAsInt());
        // A newly opened detail still offers 确认回收 but no longer 申请寄回 once the send-back is filed.
        View again = ((RecoveryDeatilsActivity) route("/mine//order_details", ReturnOrderTest.intExtra("shell_order_details", id))).getWindow().getDecorView();
        waitUntil(() -> texts(again).contains("确认回收"));
        assertFalse(texts(again).contains("申请寄回"));
    }
}
