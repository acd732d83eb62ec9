/*
 * Parses the map returned by an authorization call. resultStatus is copied directly, and the
 * ampersand-separated result string is scanned for its result_code and user_id pairs. A field that
 * is not found stays null, and all three stay null when the map itself is null.
 */
package com.dalvano.nest_tree.common_entiy.shell.payment;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus（9000 成功）与 result 串中的 result_code、user_id
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String userId;

    /**
     * @param removeBrackets whether the values in the result string are quoted ("...") and the
     *                       quotes are dropped
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pieces are matched by prefix, so when a key appears twice the later piece overwrites the
        // earlier one.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("user_id")) {
                userId = getValue("user_id=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // For example, user_id="abc" minus the header leaves "abc", and removeBrackets then cuts
        // the outer quotes to give abc. A lone quote is kept because it fails the length check.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
