/*
 * Gives implementers a toast method that passes the text to ToastUtils.show.
 */
package com.dalvano.nest_tree.lib_base.action;

import com.hjq.toast.ToastUtils;

/**
 * 吐司相关
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
