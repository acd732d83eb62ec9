/*
 * Holds constants for one-click login; the class cannot be instantiated.
 */
package com.dalvano.nest_tree.umeng_verify;

/**
 * 一键登录常量
 */
public final class UmengVerifyConstant {

    private UmengVerifyConstant() {
    }

    /**
     * 授权页样式
     */
    public enum UI_TYPE {
        /** 竖屏弹窗 */
        DIALOG_PORT
    }
}
