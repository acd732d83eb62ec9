// Stand-in for Umeng UMVerify's UMAuthRegisterViewConfig: a view added to the auth page; a tap on it reaches its custom interface.
package com.umeng.umverify.view;

import android.view.View;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {

    private View view;

    private UMAuthRegisterViewConfig() {
    }

    public View getView() {
        return view;
    }

    public static class Builder {

        private final UMAuthRegisterViewConfig config = new UMAuthRegisterViewConfig();
        private UMCustomInterface customInterface;

        public Builder setView(View view) {
            config.view = view;
            return this;
        }

        /**
         * The root view id is ignored in this stub, while the SDK uses it to choose which part of
         * the auth page holds the view.
         */
        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            if (customInterface != null) {
                config.view.setOnClickListener(v -> customInterface.onClick(v.getContext()));
            }
            return config;
        }
    }
}
