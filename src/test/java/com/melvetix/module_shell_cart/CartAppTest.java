/*
 * Base class for the cart tests. It signs one fixed shopper in and seeds that account's server
 * cart and addresses through the same signed API calls the screens make. It opens the cart screen
 * by its router path and offers helpers that find and tap rows, texts and dialogs. signIn must run
 * first, because every seeding call reads the token it stores. The waiting helpers fail with what
 * the screen or dialog actually shows, so a failure lists the visible texts next to the missing
 * one.
 */
package com.melvetix.module_shell_cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.melvetix.module_shell_cart.activity.CartActivity;
import com.melvetix.module_shell_cart.fragment.ShellCartFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.SortedMap;
import java.util.TreeMap;

/** What the cart, checkout and pay tests share: a signed-in shopper, the cart screen, taps. */
public abstract class CartAppTest extends AppTest {

    /**
     * Every cart test signs in with this number, and addAddress also sends it as the contact
     * mobile.
     */
    static final String MOBILE = "13800000006";

    /**
     * Set by signIn() and null until then. Seeding calls read it, so they must come after
     * signIn().
     */
    protected String token;

    protected String signIn() {
        token = signIn(MOBILE).getUser_access_token();
        return token;
    }

    /** Adds a game to the cart as the game detail does: a rental of the given days from four days on, or no period (0). */
    protected void addToCart(int gameId, int days) {
        addToCart(gameId, 4, days);
    }

    /** Adds the game for the given days from the given number of days ahead (none: no period). */
    protected void addToCart(int gameId, int startIn, int days) {
        SortedMap<String, Object> params = new TreeMap<>();
        // The TreeMap keeps the keys sorted for buildSignature, which signs the whole map.
        params.put("time", DataTimeUtils.currentSeconds());
        params.put("game_id", gameId);
        params.put("accesstoken", token);
        // Only a positive day count adds a period. A count of 0 leaves the row without one.
        if (days > 0) {
            params.put("start_date", LocalDate.now().plusDays(startIn).toString());
            // Both dates are inclusive. With startIn 4 and 10 days, the rental runs from today
            // plus 4 to today plus 4 - 1 + 10 = 13, which is ten days.
            params.put("end_date", LocalDate.now().plusDays(startIn - 1 + days).toString());
            params.put("total_day", days);
            params.put("type", 1);
        }
        // blockingFirst waits for the server's reply, so the row is in place before any screen
        // opens.
        ShellApiUtil.getHomeApi().addToShopCart(params, EncryptionUtil.buildSignature(params)).blockingFirst();
    }

    /** Adds a delivery address as the address screen does. */
    protected void addAddress(String addressee, String province, int type) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("time", DataTimeUtils.currentSeconds());
        params.put("accesstoken", token);
        params.put("addressee", addressee);
        params.put("mobile", MOBILE);
        params.put("province", province);
        params.put("city", "某市");
        params.put("area", "某区");
        params.put("detail_address", "幸福路 1 号");
        params.put("post_code", "000000");
        params.put("type", type);
        ShellApiUtil.getMineApi().createReceiveAddress(params, EncryptionUtil.buildSignature(params)).blockingFirst();
    }

    /** Opens the cart screen by its route, as the game detail does. */
    protected static ActivityController<CartActivity> openCart() {
        // Under Robolectric, navigating through ARouter only records the started intent. That
        // intent is read back and used to build and set up the activity, so the cart receives the
        // extras the route supplies.
        ARouter.getInstance().build("/cart//cart_act").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CartActivity.class, intent).setup();
    }

    /** Opens the cart with the given text on it. */
    protected static CartActivity cartShowing(String text) {
        CartActivity cart = openCart().get();
        waitFor(cart, text);
        return cart;
    }

    protected static ShellCartFragment fragment(Activity cart) {
        // The cart content is a ShellCartFragment hosted in fragmentLayout.
        return (ShellCartFragment) ((CartActivity) cart).getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    /** The cart row at the given position, in the swipe layout the list wraps it in. */
    protected static View row(Activity cart, int position) {
        RecyclerView list = cart.findViewById(R.id.recyclerCart);
        // The position must already have a bound view holder in the laid-out list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view (0: the row itself) of the cart row at the given position. */
    protected static void tapRow(Activity cart, int position, int viewId) {
        View row = row(cart, position);
        (viewId == 0 ? ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0) : row.findViewById(viewId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The menu a swipe to the left shows on the cart row at the given position. */
    protected static ViewGroup swipeMenu(Activity cart, int position) {
        return row(cart, position).findViewById(R.id.swipe_right);
    }

    /** Taps the visible text view showing exactly the given text. */
    protected static void tapText(View root, String text) {
        View view = viewShowing(root, text);
        if (view == null) {
            // The error lists every visible text, so a failed lookup shows what was there instead.
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }



    /** Waits until the screen shows the text; tells what it shows instead. */
    protected static void waitFor(Activity activity, String text) {
        try {
            // waitUntil's own failure is caught and rethrown with the screen's texts.
            waitUntil(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + shown(activity));
        }
    }

    /** The activity the given one starts once the server has answered. */
    protected static <T extends Activity> T nextOnceStarted(Activity from) {
        // The next screen starts only after a server reply, so this polls until a start is
        // recorded before next() takes it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The texts of the dialog showing last. */
    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown or the latest one is no longer
        // showing, so contains checks on it fail.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps a text of the dialog showing last. */
    protected static void tapDialog(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
