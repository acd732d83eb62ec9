// Stand-in for Umeng UMVerify's UMAuthRegisterXmlConfig: a layout added to the auth page (the stand-in never shows the page).
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    private UMAuthRegisterXmlConfig() {
    }

    public static class Builder {

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
