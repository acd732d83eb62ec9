/*
 * Builds the app's standard dialog: a fixed layout with a title, a container for caller content,
 * and a cancel and confirm button pair. The builder loads the layout and looks up its views in the
 * constructor, so every setter works on views that already exist. Each setter returns the builder
 * typed as the subclass B so calls can be chained. Taps on the two buttons go to the builder's
 * onClick. Subclasses such as DateDialog handle them there and call autoDismiss, which closes the
 * dialog unless auto-dismiss was turned off.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;

/**
 * 项目通用对话框：标题、自定义内容、取消和确定按钮
 */
public class CommonDialog {

    /**
     * The casts of this to B hold only while each subclass names itself as B, as
     * DateDialog.Builder does with Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private boolean mAutoDismiss = true;

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;

        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);

            // Content view, animation and gravity are set before any findViewById, because the
            // views are looked up inside this layout.
            setContentView(R.layout.common_dialog_ui);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            mContainerLayout = findViewById(R.id.ll_ui_container);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public B setCustomView(@LayoutRes int id) {
            // The view is inflated against the container so its layout params resolve, but it is
            // not attached (false); the View overload then adds it.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false));
        }

        public B setCustomView(View view) {
            // Views are appended, so calling this twice stacks both contents in the container.
            mContainerLayout.addView(view);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            // The title is made visible explicitly, so setting text always shows it whatever
            // visibility the layout gave it.
            mTitleView.setVisibility(View.VISIBLE);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * An empty text hides the cancel button and the line beside it.
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // TextUtils.isEmpty treats null as empty as well, so a null text hides the button too.
            return showCancelView(!TextUtils.isEmpty(text));
        }

        public B showCancelView(boolean show) {
            mCancelView.setVisibility(show ? View.VISIBLE : View.GONE);
            // The divider follows the cancel button, so no stray line is left beside a lone
            // confirm button.
            mLineView.setVisibility(show ? View.VISIBLE : View.GONE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * Whether a tap on cancel or confirm closes the dialog (default true).
         */
        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /**
         * Button handlers call this instead of dismiss(), so after setAutoDismiss(false) the
         * dialog stays open and closing is left to the caller.
         */
        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
