/*
 * Checks the two ways the cart screen sends a user to login: with no stored login when it starts,
 * and with a stale token when its list loads on resume. startCart opens the cart route, builds the
 * activity with that intent only as far as start, and idles the main looper so that work posted on
 * start runs. nextStarted takes the next recorded intent and gives its class name.
 */
package com.dalvano.nest_tree.module_shell_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_shell_login.act.ShellLoginActivity;
import com.melvetix.module_shell_cart.activity.CartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The login gates of the cart screen: its @CheckLogin methods run on start, its list request on
 * resume (code 202 for a token the server no longer knows).
 */
public class LoginGateTest extends AppTest {

    private static final String MOBILE = "13700137000";

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<CartActivity> startCart() {
        NAV.INSTANCE.navigate(app, "/cart//cart_act", null, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The build stops at start, so the resume request is driven on its own in
        // code202SendsToLogin.
        ActivityController<CartActivity> cart = Robolectric.buildActivity(CartActivity.class, intent).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes each intent it returns, so every call sees the next one;
        // null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void checkLoginSendsALoggedOutUserToLogin() {
        startCart();
        assertEquals(ShellLoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void code202SendsToLogin() {
        // Signing in twice for one mobile makes the first bean's token stale, and saving it back
        // leaves the app holding a token the server no longer knows.
        LoginBean stale = signIn(MOBILE);
        signIn(MOBILE);
        KVUtils.getInstance().saveLoginBean(stale);

        ActivityController<CartActivity> cart = startCart();
        // While only started, nothing is launched: a token is stored, so the start-time check
        // passes.
        assertNull(nextStarted());
        cart.resume();
        // On resume the list request gets code 202 and login opens; the reply is asynchronous, so
        // the test waits for it.
        waitUntil(() -> ShellLoginActivity.class.getName().equals(nextStarted()));
    }
}
