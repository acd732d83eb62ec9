// Stand-in for Meiqia's OnInitCallback: the outcome of the customer chat set-up.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
