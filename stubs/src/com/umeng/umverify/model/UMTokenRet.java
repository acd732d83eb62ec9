// Stand-in for Umeng UMVerify's UMTokenRet: the parsed one-key sign-in result.
package com.umeng.umverify.model;

import com.google.gson.Gson;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
