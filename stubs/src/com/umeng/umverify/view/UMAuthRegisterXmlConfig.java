// Stand-in for Umeng UMVerify's UMAuthRegisterXmlConfig: a layout added to the auth page, set up by its delegate.
package com.umeng.umverify.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UMAuthRegisterXmlConfig {

    private int layoutId;
    private UMAbstractPnsViewDelegate delegate;

    private UMAuthRegisterXmlConfig() {
    }

    /** The layout as the auth page shows it, after the delegate has set it up. */
    public View inflate(ViewGroup page) {
        View view = LayoutInflater.from(page.getContext()).inflate(layoutId, page, false);
        delegate.setRootView(view);
        delegate.onViewCreated(view);
        return view;
    }

    public static class Builder {

        private final UMAuthRegisterXmlConfig config = new UMAuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            config.layoutId = layoutId;
            config.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return config;
        }
    }
}
