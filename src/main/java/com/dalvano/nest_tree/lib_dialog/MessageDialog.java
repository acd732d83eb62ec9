/*
 * Builds a message dialog on top of CommonDialog's frame, with a custom body holding one text view
 * and confirm/cancel handling. Clicks enter onClick, pass through the SingleClick aspect and, when
 * it proceeds, reach onClick_aroundBody0. That method calls autoDismiss and then notifies the
 * OnListener with the built dialog. create refuses to build a dialog whose message text is empty.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds only the listener contract and the Builder; it is never instantiated itself.
 */
public final class MessageDialog {
    public interface OnListener {
        /**
         * 点击确认时回调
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

    public static final class Builder
            extends CommonDialog.Builder<Builder> {
        /**
         * Caches the SingleClick annotation read from onClick, so reflection runs only on the
         * first click.
         */
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        /**
         * Looked up after the custom layout is attached, so it must be assigned in the constructor
         * after setCustomView.
         */
        private final TextView mMessageView;

        private OnListener mListener;

        static {
            ajc$preClinit();
        }

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.common_message_dialog);
            // findViewById works only once setCustomView has placed the message layout in the
            // dialog.
            mMessageView = (TextView) findViewById(R.id.tv_message_message);
        }

        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("MessageDialog.java", Builder.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalvano.nest_tree.lib_dialog.MessageDialog$Builder",
                    "android.view.View", "view", "", "void"), 61);
        }

        /**
         * Runs only when the aspect lets the click through. Only the confirm and cancel ids are
         * handled, each calling autoDismiss before the listener.
         */
        public static final void onClick_aroundBody0(Builder builder, View view, JoinPoint point) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                builder.autoDismiss();
                OnListener listener = builder.mListener;
                if (listener != null) {
                    listener.onConfirm(builder.getDialog());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                builder.autoDismiss();
                OnListener listener = builder.mListener;
                if (listener != null) {
                    listener.onCancel(builder.getDialog());
                }
            }
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // 通过 SingleClick 切面分发点击，防止重复点击
            try {
                // Wraps the Builder and view into a join point and closure, so the aspect can
                // decide whether to proceed into onClick_aroundBody0.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
                Object[] args = {this, view, point};
                ProceedingJoinPoint proceedingPoint = new MessageDialog$Builder$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    annotation = Builder.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // Rethrows the original Throwable unchanged, including the checked
                // NoSuchMethodException from getDeclaredMethod.
                throw rethrow$(thrown);
            }
        }

        @Override
        public BaseDialog create() {
            // Compares the message's string form with ""; a dialog whose setMessage was never
            // called, or got empty text, throws here instead of being built.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Each call also resets the animation style to the default dialog animation.
            setAnimStyle(R.style.dialogDefaultAnim);
            return this;
        }

        /**
         * 设置监听
         *
         * @param listener 监听界面
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The erased cast lets a checked exception escape without being declared or wrapped.
            throw (T) thrown;
        }
    }
}
