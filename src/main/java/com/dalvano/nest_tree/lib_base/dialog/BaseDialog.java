/*
 * A dialog base class plus a fluent Builder. The Builder collects content, theme, size, gravity,
 * animation, cancel flags and listeners before any dialog exists, then applies all of them in
 * create. The dialog registers itself as its own show, cancel and dismiss listener and fans each
 * event out to lists, so any number of listeners can be added. Builder setters that a live dialog
 * accepts also push the change through after create, while theme, width and height take effect
 * only at the next create. The self-typed parameter B lets subclass builders chain their own
 * setters.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.dalvano.nest_tree.lib_base.R;
import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.HandlerAction;
import com.dalvano.nest_tree.lib_base.action.KeyboardAction;
import com.dalvano.nest_tree.lib_base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类，由 Builder 构建
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Listeners receive this BaseDialog rather than the plain DialogInterface. They run in the
     * order they were added, and a listener added twice is called twice.
     */
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnCancelListener> cancelListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // These calls go to super because the dialog itself fills the platform's single slot for
        // each event; the lists hold every further listener.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        cancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating over a copy lets a listener add more listeners during the callback without a
        // ConcurrentModificationException; the new ones run from the next event on.
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(cancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * The unchecked casts to B hold only when a subclass declares itself as B, for example class X
     * extends Builder<X>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ResourcesAction,
            ClickAction, KeyboardAction, HandlerAction {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int themeId = R.style.BaseDialogTheme;
        /**
         * ANIM_DEFAULT leaves the theme's window animation in place; create overrides the
         * animation only for other values.
         */
        private int animStyle = AnimAction.ANIM_DEFAULT;
        private int gravity = Gravity.CENTER;
        /**
         * WRAP_CONTENT on both sizes also means "not set", which lets the content view's own
         * layout params decide the size in setContentView.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnCancelListener> cancelListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching gives the root layout
            // params from its layout_width and layout_height, which setContentView then reads.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // Once the dialog exists, the new view replaces its content, but the window size is
            // not recomputed.
            if (isCreated()) {
                dialog.setContentView(view);
            } else {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Example: a root with match_parent width and wrap_content height sets width to
                // MATCH_PARENT, but only if neither size was set earlier; a setWidth call made
                // after this still wins.
                if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = params.width;
                    height = params.height;
                }
            }
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public B setThemeStyle(@StyleRes int id) {
            themeId = id;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            // After create, the window changes in place; before it, create picks up the stored
            // value.
            if (isCreated() && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (isCreated() && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            // The value is only stored, so a created dialog keeps its size until create runs
            // again.
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isCreated()) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (isCreated()) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // The listener is kept in the builder so that a later create attaches it again, and it
            // is also added to a dialog that already exists.
            showListeners.add(listener);
            if (isCreated()) {
                dialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            cancelListeners.add(listener);
            if (isCreated()) {
                dialog.addOnCancelListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (isCreated()) {
                dialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public B setText(@IdRes int id, @StringRes int resId) {
            return setText(id, getString(resId));
        }

        /**
         * The view is looked up in the content view, so this works before create. It throws if no
         * content view is set, and the id must name a TextView.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        /**
         * Makes the dialog from this builder; the content view must be set.
         */
        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // Calling create again dismisses a showing dialog and builds a fresh one from all
            // stored settings, so the old dialog does not stay on screen.
            if (isShowing()) {
                dismiss();
            }
            dialog = createDialog(context, themeId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            for (OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : cancelListeners) {
                dialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                if (animStyle != AnimAction.ANIM_DEFAULT) {
                    params.windowAnimations = animStyle;
                }
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * Subclass builders override this to return their own BaseDialog subclass, and create
         * still applies every setting to it.
         */
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        public BaseDialog show() {
            // show creates the dialog only on first use and reuses it afterwards. Settings held
            // only in the builder, such as width, therefore need an explicit create to apply.
            if (!isCreated()) {
                create();
            }
            // A window cannot be shown for a finishing or destroyed Activity, so the dialog is
            // returned without being shown.
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return dialog;
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * isCreated reports only that create has run at least once; the dialog may already be
         * dismissed.
         */
        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Resources getResources() {
            return context.getResources();
        }

        @Override
        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        @Override
        public String getString(@StringRes int id, Object... args) {
            return context.getString(id, args);
        }

        @Override
        public void startActivity(Intent intent) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // Lookup works only after setContentView has stored a content view.
            if (contentView == null) {
                throw new IllegalStateException("are you ok?");
            }
            return contentView.findViewById(id);
        }
    }
}
