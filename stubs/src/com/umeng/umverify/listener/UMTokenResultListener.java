// Stand-in for Umeng UMVerify's UMTokenResultListener: receives the one-key sign-in result as JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
