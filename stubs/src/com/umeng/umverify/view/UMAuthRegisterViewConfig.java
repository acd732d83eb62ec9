// Stand-in for Umeng UMVerify's UMAuthRegisterViewConfig: a view added to the auth page (the stand-in never shows the page).
package com.umeng.umverify.view;

import android.view.View;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {

    private UMAuthRegisterViewConfig() {
    }

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return new UMAuthRegisterViewConfig();
        }
    }
}
