/*
 * Places a game pickup order from the order screen against the test server, opening it the way the
 * recovery bag does. Each test fills the local bag with two games, posts them as sticky event 4002
 * and only then builds the screen, which loads the account's default address and pickup times.
 * Event 4003 can swap the address, the day and slot come from the time dialog, and the confirm
 * dialog sends the order. After that the bag is emptied and the payment-finished screen opens. The
 * other tests check the prompts for a missing address and a missing payout account.
 */
package com.dalvano.nest_tree.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.room.shell.manager.DBManager;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity;
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy;
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_dialog.SubscribeTimeDialog;
import com.dalvano.nest_tree.mine.act.AccountBindListActivity;
import com.dalvano.nest_tree.recovery.act.ConfirmOrderActivity;
import com.google.gson.Gson;
import com.melvetix.module_shell_cart.activity.PayFinishActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/** The pickup order, opened as the recovery bag opens it: the chosen games as sticky event 4002, then the route. */
public class ConfirmOrderTest extends AppTest {
    /**
     * All tests use this account: mineSetUp signs in with it, and orders are read back under it.
     */
    private static final String MOBILE = "13800000021";

    @After
    public void dropStickyGames() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static DBManager bag() {
        return DBManager.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Fills the bag as the detail's specs dialog does, and opens the order with all its games as the bag tab does. */
    private ConfirmOrderActivity openWithBag() {
        RecoveryGameDetailTest.offMain(() -> {
            for (RecoveryGameEntity old : bag().getAllHistory()) bag().countByParams("time", String.valueOf(old.getTime()));
            // The prices 180.00 and 120.00 make up the expected total of 300.
            bag().insertGame(new RecoveryGameEntity(1L, 203, "中文", 1, "", "荒野之息传说", "180.00", 1));
            bag().insertGame(new RecoveryGameEntity(2L, 201, "中文", 2, "", "蘑菇王国大冒险", "120.00", 1));
            return null;
        });
        // The event is sent before the screen is built; being sticky, it is delivered once the
        // screen registers.
        EventBusUtils.sendEvent(new EventMessage<>(4002, RecoveryGameDetailTest.offMain(() -> bag().getAllHistory())));
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        // Pickup times being filled in marks the end of the screen's loading.
        waitUntil(() -> text(order, R.id.tvTimes).length() > 0);
        return order;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the mine screens send: an address and, unless told otherwise, the Alipay payout account. */
    private void mineSetUp(String addressee, boolean alipay) {
        // A sorted map keeps its keys in natural order whenever it is iterated, such as for the
        // signature: accesstoken, then addressee, then area.
        SortedMap<String, Object> address = new TreeMap<>();
        address.put("accesstoken", signIn(MOBILE).getUser_access_token());
        address.put("addressee", addressee);
        address.put("area", "西湖区");
        address.put("city", "杭州市");
        address.put("detail_address", "文三路 1 号");
        address.put("mobile", MOBILE);
        address.put("province", "浙江省");
        address.put("time", DataTimeUtils.currentSeconds());
        address.put("type", 0);
        ShellApiUtil.getMineApi().createReceiveAddress(address, EncryptionUtil.buildSignature(address)).blockingFirst();
        if (alipay) {
            // The same map is reused for the payout account. Setting type and user_id changes it,
            // so the signature is built again.
            address.put("type", 1);
            address.put("user_id", "2088000000000001");
            ShellApiUtil.getMineApi().addOtherAccount(address, EncryptionUtil.buildSignature(address)).blockingFirst();
        }
    }

    /** The intent the app started for the route the tap leads to. */
    private static Intent routed(Activity from, Runnable tap) {
        tap.run();
        Intent started = shadowOf(from).getNextStartedActivity();
        // A route started through the application context lands in the application's queue, not
        // the activity's, so the activity's queue is tried first.
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void pickupOrderGoesToTheServerWithThePickedAddressDayAndSlot() {
        mineSetUp("张三", true);
        mineSetUp("李四", true);
        server.passDays(2);
        ConfirmOrderActivity order = openWithBag();
        // The default address comes with its own answer, apart from the pickup times.
        waitUntil(() -> ("张三 " + MOBILE).equals(text(order, R.id.tvAddress)));
        // 180.00 plus 120.00 gives ¥300.0 for the two games.
        assertEquals("¥300.0 /共2件（预估收益）", text(order, R.id.tvTotalPrice));

        Intent addresses = routed(order, () -> order.findViewById(R.id.cmChooseAddress).performClick());
        // The address list is opened in picking mode 1.
        assertEquals(1, addresses.getIntExtra("shell_recovery_address_type", 0));
        AddressEntiy picked = new Gson().fromJson(server.addresses(MOBILE).get(1), AddressEntiy.class);
        // Event 4003 carries the picked address back, and the label changes at once without a
        // wait.
        EventBusUtils.sendEvent(new EventMessage<>(4003, picked));
        assertEquals("李四 " + MOBILE, text(order, R.id.tvAddress));

        order.findViewById(R.id.cmChooseTakePartTime).performClick();
        SubscribeTimeDialog times = RecoveryGameDetailTest.dialog(order, SubscribeTimeDialog.class);
        List<SubscribeTimeEntiyItem> days = times.getSubscibeTimeEntiy();
        // The first offered day comes after tomorrow.
        assertTrue(LocalDate.parse(days.get(0).getTime()).isAfter(LocalDate.now().plusDays(1)));
        // The screen starts on the first offered day, written as month and day with 月 and 日 and
        // followed by an opening bracket.
        assertTrue(text(order, R.id.tvTimes), text(order, R.id.tvTimes).startsWith(
                LocalDate.parse(days.get(0).getTime()).format(DateTimeFormatter.ofPattern("MM月dd日")) + "("));
        // Picks the second day and the third slot, which reads 13:00-15:00.
        item(times.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.rvDate), 1).performClick();
        item(times.requireView().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.rvTime), 2).performClick();
        String date = days.get(1).getTime();
        assertTrue(text(order, R.id.tvTimes), text(order, R.id.tvTimes).endsWith(") 13:00-15:00"));

        order.findViewById(R.id.tvConfirm).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).contains("确定回收吗？"));
        sure.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_ui_confirm).performClick();
        // Both the stored order and the screen closing come after the server answers.
        waitUntil(() -> server.recoveryOrders(MOBILE).size() == 1 && order.isFinishing());

        JsonObject placed = server.recoveryOrders(MOBILE).get(0).getAsJsonObject();
        assertEquals("李四", placed.get("sender_name").getAsString());
        // The server keeps the bare day as date, and the day plus the slot as time_slot.
        assertEquals(date, placed.get("date").getAsString());
        assertEquals(date + " 13:00-15:00", placed.get("time_slot").getAsString());
        // The price here has two decimal places, while the total label shows one.
        assertEquals("300.00", placed.get("estimate_price").getAsString());
        waitUntil(() -> RecoveryGameDetailTest.offMain(() -> bag().getAllHistory()).isEmpty());
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(PayFinishActivity.class.getName(), result.getComponent().getClassName());
        // The finish screen gets type 1 and the id the server gave the order.
        assertEquals(1, result.getIntExtra("shell_placeorder_type", 0));
        assertEquals(placed.get("id").getAsString(), result.getStringExtra("order_id"));
    }

    @Test
    public void withoutAnAddressThePickupAddressIsAskedFor() {
        signIn(MOBILE);
        ConfirmOrderActivity order = openWithBag();
        order.findViewById(R.id.tvConfirm).performClick();
        // With no address added, the screen refuses before any dialog is shown.
        assertEquals("请选择取件地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPayoutAccountTheServersAnswerLeadsToAccountBinding() {
        // The account has an address but no Alipay payout account.
        mineSetUp("张三", false);
        ConfirmOrderActivity order = openWithBag();
        waitUntil(() -> ("张三 " + MOBILE).equals(text(order, R.id.tvAddress)));
        order.findViewById(R.id.tvConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_ui_confirm).performClick();
        // The server turns the order down, and its answer is shown in a new dialog.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先绑定收款账号"));
        // The wait dialog of the submission is gone.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d.findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_wait_message) != null));
        ShadowDialog.getLatestDialog().findViewById(com.dalvano.nest_tree.lib_dialog.R.id.tv_ui_confirm).performClick();
        // Confirming that dialog leads to the account binding screen.
        assertTrue(next(order) instanceof AccountBindListActivity);
        assertEquals(0, server.recoveryOrders(MOBILE).size());
        // No order was placed, so the bag still holds both games.
        assertEquals(2, RecoveryGameDetailTest.offMain(() -> bag().getAllHistory()).size());
    }
}
