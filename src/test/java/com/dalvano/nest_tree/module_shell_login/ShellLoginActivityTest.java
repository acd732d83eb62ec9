/*
 * Drives the login screen as its route opens it. It covers the phone step, the code request with
 * its policy check, code entry, a wrong code and a resend by countdown, the one-key dialog, and
 * the policy link. open routes through NAV, builds the activity with the started intent and keeps
 * its binding in fields that every test uses, so it must run first. requestCode takes the screen
 * to the code step. Results are checked on the screen, in toasts, in the stored login bean and in
 * server's records.
 */
package com.dalvano.nest_tree.module_shell_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.common.act.CommonBrowserActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_shell_login.act.ShellLoginActivity;
import com.dalvano.nest_tree.module_shell_login.databinding.ActLoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import standin.server.StandInServer;

/** The login screen as the login route opens it: SMS code login and the carrier's one-key login. */
public class ShellLoginActivityTest extends AppTest {

    private static final String MOBILE = "13800138000";

    private ShellLoginActivity activity;
    private ActLoginBinding binding;

    private void open() {
        NAV.INSTANCE.navigateToPath("/login/LoginActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShellLoginActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(ShellLoginActivity.class, intent).setup().get();
        binding = activity.binding;
        // Idling runs the work posted at start-up, which includes showing the one-key auth dialog
        // that oneKeyLoginUsesTheCarriersMobile reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the code to MOBILE with the policy accepted, as the user does on the phone step. */
    private void requestCode() {
        binding.includeInputPhone.loginInputPhone.setText(MOBILE);
        binding.loginPolicyTxt.setChecked(true);
        binding.loginBtnSubmit.performClick();
        // The code input turning visible marks the move to the code step once the request has
        // succeeded.
        waitUntil(() -> binding.includeInputVerfication.loginInputVerificationCodeContainerLayout.getVisibility() == View.VISIBLE);
        // A second tap within @SingleClick's second is dropped: the user types the code first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void smsCodeLogsInAndStoresTheUser() {
        open();
        // A number one digit short keeps submit disabled.
        binding.includeInputPhone.loginInputPhone.setText(MOBILE.substring(1));
        assertFalse(binding.loginBtnSubmit.isEnabled());
        requestCode();
        // After sending, the policy text shows the number the code went to, the phone input is
        // hidden, and the countdown button stays disabled while it counts.
        assertTrue(binding.loginPolicyTxt.getText().toString().contains("验证码已发送至+86 " + MOBILE));
        assertEquals(View.GONE, binding.includeInputPhone.loginInputPhoneContainerLayout.getVisibility());
        assertFalse(binding.includeInputVerfication.loginCountdownBtn.isEnabled());

        // The code typed is the one server recorded for MOBILE.
        binding.includeInputVerfication.loginInputVerificationCode.setText(server.smsCode(MOBILE));
        binding.loginBtnSubmit.performClick();
        // A successful login finishes the screen; the stored bean must carry MOBILE and the token
        // server holds for that user.
        waitUntil(activity::isFinishing);

        assertTrue(KVUtils.getInstance().isLoggedIn());
        LoginBean stored = KVUtils.getInstance().getLoginBean();
        assertEquals(MOBILE, stored.getMobile());
        assertEquals(server.user(MOBILE).get("token").getAsString(), stored.getUser_access_token());
    }

    @Test
    public void uncheckedPolicySendsNoCode() {
        open();
        binding.includeInputPhone.loginInputPhone.setText(MOBILE);
        // Submit is enabled for a full number even with the policy unchecked; the check happens on
        // the tap, which shows the agreement toast instead.
        assertTrue(binding.loginBtnSubmit.isEnabled());
        binding.loginBtnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_service_agreement), ShadowToast.getTextOfLatestToast());
        // No code recorded for MOBILE shows that no send request was made.
        assertNull(server.smsCode(MOBILE));
        assertEquals(View.GONE, binding.includeInputVerfication.loginInputVerificationCodeContainerLayout.getVisibility());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndClearsTheCodeThenTheCountdownResends() {
        open();
        requestCode();
        String sent = server.smsCode(MOBILE);
        // The wrong code is sure to differ from the sent one: "000000", unless that was the code
        // sent, in which case "111111".
        String wrong = "000000".equals(sent) ? "111111" : "000000";
        binding.includeInputVerfication.loginInputVerificationCode.setText(wrong);
        binding.loginBtnSubmit.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code shows the server's message as a toast, empties the code input and
        // enables the countdown button again.
        assertEquals("", binding.includeInputVerfication.loginInputVerificationCode.getText().toString());
        assertTrue(binding.includeInputVerfication.loginCountdownBtn.isEnabled());
        assertFalse(activity.isFinishing());
        assertFalse(KVUtils.getInstance().isLoggedIn());

        binding.includeInputVerfication.loginCountdownBtn.performClick();
        // A tap on the countdown button resends: first server records a new code, then the button
        // goes disabled as the countdown restarts.
        waitUntil(() -> !sent.equals(server.smsCode(MOBILE)));
        waitUntil(() -> !binding.includeInputVerfication.loginCountdownBtn.isEnabled());
    }

    @Test
    public void oneKeyLoginUsesTheCarriersMobile() {
        open();
        // open has already shown the one-key auth page as a dialog.
        Dialog authPage = ShadowDialog.getLatestDialog();
        assertTrue(authPage.isShowing());
        ArrayList<View> login = new ArrayList<>();
        authPage.getWindow().getDecorView().findViewsWithText(login, "本机号码一键登录", View.FIND_VIEWS_WITH_TEXT);
        login.get(0).performClick();
        waitUntil(activity::isFinishing);

        assertFalse(authPage.isShowing());
        // The one-key token is "umverify-" plus the device's ANDROID_ID, and oneKeyMobile maps it
        // to the mobile that must be stored and have a user on the server.
        String token = "umverify-" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String mobile = StandInServer.oneKeyMobile(token);
        assertEquals(mobile, KVUtils.getInstance().getLoginBean().getMobile());
        assertNotNull(server.user(mobile));
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        open();
        Spanned text = (Spanned) binding.loginPolicyTxt.getText();
        // The first ClickableSpan must cover the policy title, and its onClick is called directly,
        // as a tap on that text would.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议及隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(binding.loginPolicyTxt);
        CommonBrowserActivity browser = next(activity);
        WebView web = browser.findViewById(com.dalvano.nest_tree.common.R.id.wvBrowserView);
        // The browser screen opened by the link must have loaded the policy page in its WebView.
        assertEquals("http://app.example/policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
