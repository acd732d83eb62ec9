/*
 * Builds a loading dialog from a fixed layout with the toast-style animation; the user cannot
 * cancel it, so the code that shows it must also dismiss it.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

/**
 * 等待加载对话框
 */
public final class WaitDialog {

    /**
     * Not cancelable: the screen that shows it dismisses it when its request ends.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.common_dialog_wait);
            setAnimStyle(AnimAction.ANIM_TOAST);
            setCancelable(false);
        }
    }
}
