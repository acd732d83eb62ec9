/*
 * Builds a dialog from the launch-collage layout, showing a cover image, a two-line price, a book
 * description and author, and two clickable views. The Builder inflates and binds the layout in
 * its constructor, so the setters act on live views and can be called in any order. A click on
 * either view enters onClick, which goes through the SingleClick aspect. When the aspect proceeds,
 * control reaches onClick_aroundBody0, which dismisses the dialog and then reports confirm or
 * cancel to the registered OnListener.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogLaunchCollageBinding;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LaunchCollageDialog extends CommonDialog {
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
            extends BaseDialog.Builder<Builder> {
        /**
         * Caches the SingleClick annotation read from onClick, so reflection runs only on the
         * first click.
         */
        private static Annotation ajc$anno$0;
        /**
         * Describes the onClick execution point; it is filled by ajc$preClinit in the static block
         * before any click can be handled.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * May stay null; both click branches check it before calling back.
         */
        private OnListener mListener;
        /**
         * Each Builder keeps its own binding, so its setters act on the layout it inflated.
         */
        private final CommonDialogLaunchCollageBinding commonDialogLaunchCollageBinding;

        static {
            ajc$preClinit();
        }

        public Builder(Context context) {
            super(context);
            // Inflates with a null parent because the root is handed to setContentView on the next
            // line.
            commonDialogLaunchCollageBinding = CommonDialogLaunchCollageBinding.bind(LayoutInflater.from(context).inflate(R.layout.common_dialog_launch_collage, null));
            setContentView(commonDialogLaunchCollageBinding.getRoot());
            setAnimStyle(AnimAction.ANIM_IOS);
            setCancelable(false);
            // Registers both views with this Builder, so their clicks arrive in onClick below.
            setOnClickListener(commonDialogLaunchCollageBinding.tvLaunchCollage, commonDialogLaunchCollageBinding.ivDimsssClose);
        }

        public Builder setUrl(String url) {
            return renderImage(url);
        }

        public Builder setPrice(String nowprice, String oldprice){
            return render(nowprice,oldprice);
        }
        public Builder setBook(String bookintro, String authoename){
            return setBookInfo(bookintro,authoename);
        }

        public Builder renderImage(String url){
            // The corner radius is 4dp converted to pixels, for example 12 px on a density-3
            // screen.
            GlideApp.with(getContext()).load(url).transform(
                    new RoundedCorners((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
            ).into(commonDialogLaunchCollageBinding.ivBookConver);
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

        public Builder render(String nowPrice, String oldPrice) {
            // Writes "¥" plus the current price and a newline in 32-size text, then "¥" plus the
            // old price in 12-size struck-through grey; for example "19.9" and "39" show as
            // "¥19.9" above "¥39".
            SpannableStringUtils.with(commonDialogLaunchCollageBinding.tvCollageBookPrice).
                    append("¥"+nowPrice+"\n").setForegroundColor(ContextCompat.getColor(getContext(), R.color.nav_txt_on)
                    ).setFontSize(32, true).append("¥"+oldPrice).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_7B7B7B)).
                    setFontSize(12, true).setStrikethrough().create();
            return this;
        }
        public Builder setBookInfo(String bookIntro, String authorName) {
            commonDialogLaunchCollageBinding.tvBookDesc.setText(bookIntro);
            commonDialogLaunchCollageBinding.tvBookAuthor.setText(authorName);
            return this;
        }

        private static void ajc$preClinit() {
            Factory factory;
            // Builds the static join point for onClick(View) once per class load; onClick passes
            // it to Factory.makeJP on every click.
            ajc$tjp_0 = (factory = new Factory("LaunchCollageDialog.java", Builder.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalvano.nest_tree.lib_dialog.LaunchCollageDialog$Builder",
                    "android.view.View", "view", "", "void"), 121);
        }

        /**
         * Holds the real click logic, which the closure calls only when the aspect lets the click
         * through. Both branches dismiss first and then call the listener, and any other view id
         * is ignored.
         */
        public static final void onClick_aroundBody0(Builder builder, View view, JoinPoint point) {
            int i = view.getId();
            if (i == R.id.tv_launch_collage) {
                //拼书
                builder.dismiss();
                OnListener listener = builder.mListener;
                if (listener != null) {
                    listener.onConfirm(builder.getDialog());
                }

            } else if (i == R.id.iv_dimsss_close) {
                //关闭
                builder.dismiss();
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
                ProceedingJoinPoint proceedingPoint = new LaunchCollageDialog$Builder$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648);
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // getDeclaredMethod can throw a checked NoSuchMethodException, which the catch
                    // below passes on unchanged.
                    annotation = Builder.class.getDeclaredMethod("onClick", View.class)
                            .getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // rethrow$ rethrows the original Throwable without wrapping it, so callers see the
                // same exception the aspect or handler raised.
                throw rethrow$(thrown);
            }
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased, so this throws the original object whatever its type, while
            // the method signature declares no checked exception.
            throw (T) thrown;
        }
    }
}
