package com.dalvano.nest_tree.lib_base.action;

import android.view.View;

/**
 * 软键盘相关
 */
public interface KeyboardAction {
    /**
     * 显示软键盘
     */
    void showKeyboard(View v);

    /**
     * 隐藏软键盘
     */
    void hideKeyboard(View v);

    /**
     * 切换软键盘的显示和隐藏状态
     */
    void toggleKeyboard(View v);
}
