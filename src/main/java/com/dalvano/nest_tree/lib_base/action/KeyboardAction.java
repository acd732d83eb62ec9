/*
 * Provides showing, hiding and toggling of the soft keyboard for a given view. Each is a default
 * that hands the implementer and the view to KeyboardHelper.
 */
package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.KeyboardHelper;

import android.view.View;

/**
 * 软键盘相关
 */
public interface KeyboardAction {
    /**
     * 显示软键盘
     */
    default void showKeyboard(View v) {
        KeyboardHelper.showKeyboard(this, v);
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    /**
     * 切换软键盘的显示和隐藏状态
     */
    default void toggleKeyboard(View v) {
        KeyboardHelper.toggleKeyboard(this, v);
    }

    /**
     * 切换软键盘的显示和隐藏状态
     */
    default void toggleSoftInput(View v) {
        // Alias that goes through toggleKeyboard, so overriding toggleKeyboard also changes this
        // method.
        toggleKeyboard(v);
    }
}
