/*
 * Signs in a test user, opens the account binding screen directly by intent, and toggles its bind
 * button twice. After each server round trip it checks both the button label and the account the
 * server stores for that user.
 */
package com.dalvano.nest_tree.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.mine.act.AccountBindListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Alipay payout account (route /mine//Account_Bind). */
public class AccountBindTest extends AppTest {

    private static final String MOBILE = "13800000005";

    @Test
    public void bindThroughAlipayThenUnbind() {
        signIn(MOBILE);
        Intent intent = new Intent().setClassName("com.dalvano.nest_tree.shell", AccountBindListActivity.class.getName());
        AccountBindListActivity screen = Robolectric.buildActivity(AccountBindListActivity.class, intent).setup().get();
        TextView bind = screen.findViewById(R.id.tvBind);
        // The layout already reads 绑定: wait for the loaded account, or its late answer overwrites the bound id.
        waitUntil(() -> screen.accountbindentity != null && "绑定".contentEquals(bind.getText()));

        bind.performClick();
        waitUntil(() -> "解绑".contentEquals(bind.getText()));
        // Binding stores an account id on the server, and only its prefix is checked.
        assertTrue(server.user(MOBILE).get("alipay").getAsString().startsWith("2088"));

        bind.performClick();
        waitUntil(() -> "绑定".contentEquals(bind.getText()));
        // Unbinding must leave an empty string, since get is read without a null check.
        assertEquals("", server.user(MOBILE).get("alipay").getAsString());
    }
}
