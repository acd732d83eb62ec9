/*
 * Builds and shows PopupWindow instances from a fluent Builder that collects the content view,
 * size, gravity, animation and touch options. create() copies those options onto a new
 * BasePopupWindow. The show methods create one lazily and then reuse it, and dismiss and isShowing
 * act on that stored instance. The self-typed parameter B lets subclass builders chain their own
 * setters, and the implemented action interfaces are served from the builder's context and content
 * view.
 */
package com.dalvano.nest_tree.lib_base.pop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.dalvano.nest_tree.lib_base.action.ActivityAction;
import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.action.ClickAction;
import com.dalvano.nest_tree.lib_base.action.ResourcesAction;

/**
 * 弹窗基类，由 Builder 构建
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ResourcesAction, ClickAction {

        private final Context context;
        private BasePopupWindow popupWindow;
        private View contentView;
        /**
         * ANIM_DEFAULT means create() leaves the window's animation style untouched.
         */
        private int animStyle = AnimAction.ANIM_DEFAULT;
        private int gravity = Gravity.NO_GRAVITY;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean touchable = true;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflating into a throwaway FrameLayout with attachToRoot false turns the root's
            // layout_width and layout_height into LayoutParams, which the View overload then
            // copies into width and height.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A view without LayoutParams keeps the current sizes, which are WRAP_CONTENT unless
            // set.
            if (params != null) {
                width = params.width;
                height = params.height;
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setTouchable(boolean touchable) {
            this.touchable = touchable;
            return (B) this;
        }

        public B setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return (B) this;
        }

        /**
         * Each call builds a fresh window and replaces the stored one, so setters called after
         * create() only reach windows created later.
         */
        public BasePopupWindow create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setTouchable(touchable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (animStyle != AnimAction.ANIM_DEFAULT) {
                popupWindow.setAnimationStyle(animStyle);
            }
            return popupWindow;
        }

        /**
         * Shows the popup below the anchor.
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            if (popupWindow == null) {
                // The first show creates the window and later shows reuse it, so options changed
                // after the first show have no effect unless create() runs again.
                create();
            }
            // Here gravity aligns the popup against the anchor's edges, whereas showAtLocation
            // uses it to place the popup in the whole window.
            popupWindow.showAsDropDown(anchor, 0, 0, gravity);
            return popupWindow;
        }

        /**
         * Shows the popup in the anchor's window at the gravity given to the builder.
         */
        public BasePopupWindow showAtLocation(View anchor) {
            if (popupWindow == null) {
                create();
            }
            popupWindow.showAtLocation(anchor, gravity, 0, 0);
            return popupWindow;
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        public boolean isShowing() {
            return popupWindow != null && popupWindow.isShowing();
        }

        public BasePopupWindow getPopupWindow() {
            return popupWindow;
        }

        public View getContentView() {
            return contentView;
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
        public String getString(int id) {
            return context.getString(id);
        }

        @Override
        public String getString(int id, Object... args) {
            return context.getString(id, args);
        }

        @Override
        public void startActivity(Intent intent) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise the platform throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public <V extends View> V findViewById(int id) {
            // Searches only the content view, so it needs setContentView to have been called
            // first; otherwise contentView is null.
            return contentView.findViewById(id);
        }
    }
}
