/*
 * Builds a one-field text input dialog on top of CommonDialog.Builder. The constructor installs
 * the input layout and hooks the keyboard action and show events. The confirm and cancel buttons
 * both call autoDismiss and then report to an optional OnListener, and confirm also passes the
 * typed text. The keyboard's done action runs through the same confirm path.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.xuexiang.xaop.annotation.SingleClick;

/**
 * 输入对话框
 */
public final class InputDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        private final EditText mInputView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.common_input_dialog);

            // The input view can only be looked up after setCustomView has placed the layout.
            mInputView = findViewById(R.id.tv_input_message);
            mInputView.setOnEditorActionListener(this);
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence hint) {
            mInputView.setHint(hint);
            return this;
        }

        /**
         * 设置输入框内容
         */
        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        /**
         * 设置输入框内容
         */
        public Builder setContent(CharSequence text) {
            // Non-empty content gets focus and a cursor at its end, e.g. "abc" puts the selection
            // at 3. Empty content leaves focus as it was.
            mInputView.setText(text);
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        /**
         * 设置点击监听
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link TextView.OnEditorActionListener}
         */

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done is routed through onClick with the confirm view, so it dismisses and reports
            // exactly like a confirm tap and consumes the event. Other actions return false and
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }

        /**
         * {@link BaseDialog.OnShowListener}
         */

        @Override
        public void onShow(BaseDialog dialog) {
            // The keyboard is requested 500 ms after the dialog is shown rather than at once.
            postDelayed(() -> showKeyboard(mInputView), 500);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // autoDismiss runs before the listener, which then receives getDialog() and the
                // text as it stands at tap time. Views with any other id are ignored.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * Receives the dialog along with the outcome: onConfirm also gets the input text, and onCancel
     * gets nothing else.
     */
    public interface OnListener {
        void onCancel(BaseDialog dialog);
        void onConfirm(BaseDialog dialog, String content);
    }
}
