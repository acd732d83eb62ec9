package com.melvetix.module_shell_cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.melvetix.module_shell_cart.fragment.ShellCartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.SortedMap;
import java.util.TreeMap;

public class CartListTest extends AppTest {

    private static final String MOBILE = "13800000006";

    /** Adds a game to the cart as the game detail does (no period chosen). */
    private void addToCart(int gameId) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("time", DataTimeUtils.currentSeconds());
        params.put("game_id", gameId);
        params.put("accesstoken", signIn(MOBILE).getUser_access_token());
        ShellApiUtil.getHomeApi().addToShopCart(params, EncryptionUtil.buildSignature(params)).blockingFirst();
    }

    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cartShowsTheServersRows() {
        addToCart(101);
        assertTrue(ARouter.getInstance().build("/cart//ShellCartFragment").navigation() instanceof ShellCartFragment);
        Activity cart = open("/cart//cart_act");
        waitUntil(() -> texts(cart.getWindow().getDecorView()).contains("星海远征"));
    }
}
