/*
 * DialogFragment base for sheets anchored at the bottom of the screen. Subclasses supply a layout
 * id and bind its views in onCreateView. onStart then sizes the existing window: full width,
 * wrapped height, pinned to the bottom, with the bottom slide animation. A subclass that overrides
 * onStart must call super, or the window keeps its default centered frame.
 */
package com.dalvano.nest_tree.lib_base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalvano.nest_tree.lib_base.action.AnimAction;

/**
 * 底部弹出的对话框：full width at the bottom of the screen, content from getLayoutRes.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * Binds the inflated content view.
     */
    public abstract void bindView(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before any content is added, so this runs ahead of
        // inflation.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent background removes the default dialog frame, so the layout's own
            // background reaches the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = AnimAction.ANIM_BOTTOM;
            window.setAttributes(params);
        }
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so findFragmentByTag can find the dialog under
        // that name.
        show(manager, getClass().getSimpleName());
    }
}
