// Stand-in for the Alipay SDK's AuthTask: answers every authorisation as granted, for a user id made from the auth info.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Answers with the map the SDK gives: resultStatus, memo and result, a "&"-joined key=value string. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        // The same auth info always gives the same id; the real authV2 returns the signed-in
        // user's id after approval in Alipay.
        String userId = String.format("2088%012d", Math.abs((long) String.valueOf(authInfo).hashCode()));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "处理成功");
        result.put("result", "success=true&result_code=200&auth_code=" + userId.substring(4) + "&user_id=" + userId);
        return result;
    }
}
