/*
 * Groups a dialog builder with the confirm and cancel callback interface it accepts. Builder loads
 * common_message_dialog as its custom view in its constructor, so every dialog it creates uses
 * that layout, and its setters return the builder so calls can be chained.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.xuexiang.xaop.annotation.SingleClick;

/**
 * 用户协议
 *
 */
public final class SplashAgreeDialog {

    public SplashAgreeDialog() {
    }

    public static final class Builder extends CommonDialog.Builder<MessageDialog.Builder> {
        private OnListener mListener;

        /**
         * The layout is set here, before any setter, so create() always builds from it.
         */
        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.common_message_dialog);
        }

        /**
         * Resolves the string resource and then goes through the CharSequence overload, so both
         * forms share one path.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            v.getId();
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }


    }

    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param dialog 对话框
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         *
         * @param dialog 对话框
         */
        void onCancel(BaseDialog dialog);
    }
}
