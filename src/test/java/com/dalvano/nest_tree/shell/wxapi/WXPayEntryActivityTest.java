/*
 * Feeds a WeChat payment response into WXPayEntryActivity through the SDK's own
 * MMessageActV2.send, then checks what the activity does on success and on cancellation. answer
 * captures the intent that send starts and builds the activity from it. It then idles the main
 * looper, so work the activity posted during setup has run before the test looks.
 */
package com.dalvano.nest_tree.shell.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dalvano.nest_tree.AppTest;
import com.melvetix.module_shell_cart.activity.PayFinishActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a payment, sent to the app's callback screen the way the WeChat SDK sends it. */
public class WXPayEntryActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, errCode among them, into the bundle the activity
        // parses back.
        resp.toBundle(bundle);
        // A wx_token_key entry is added beside the response fields before the bundle is sent.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only asks for an activity start; under Robolectric the intent is taken from the
        // application's started list and launched by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void paidOpensThePayResult() {
        // errCode 0 is a successful payment: the activity finishes and starts PayFinishActivity
        // with shell_placeorder_type 0, where -1 is only the fallback used if the extra were
        // missing.
        WXPayEntryActivity activity = answer(0);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(PayFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("shell_placeorder_type", -1));
    }

    @Test
    public void cancelledShowsSoAndCloses() {
        // errCode -2 is a user cancellation: the activity shows the cancel toast and finishes.
        WXPayEntryActivity activity = answer(-2);
        assertTrue(activity.isFinishing());
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }
}
