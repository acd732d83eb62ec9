// Stand-in for the Alipay SDK's PayTask: answers every payment as cancelled unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes later payments answer paid (9000). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Answers with the map the SDK gives: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
