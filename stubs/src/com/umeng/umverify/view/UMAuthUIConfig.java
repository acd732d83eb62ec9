// Stand-in for Umeng UMVerify's UMAuthUIConfig: the look of the auth page (the stand-in never shows the page).
package com.umeng.umverify.view;

/**
 * Every Builder setter here ignores its argument, and create returns a config that holds none of
 * those values. The UMVerify builder instead keeps each value and uses it to lay out and style the
 * auth page it shows.
 */
public class UMAuthUIConfig {

    private UMAuthUIConfig() {
    }

    public static class Builder {

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setProtocolGravity(int gravity) {
            return this;
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            return this;
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setNavReturnHidden(boolean hidden) {
            return this;
        }

        public Builder setDialogBottom(boolean bottom) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setProtocolAction(String action) {
            return this;
        }

        public Builder setPackageName(String packageName) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setSloganTextSizeDp(int size) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setDialogWidth(int width) {
            return this;
        }

        public Builder setDialogHeight(int height) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
