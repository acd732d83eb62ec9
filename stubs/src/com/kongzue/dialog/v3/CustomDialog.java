// Stand-in for Kongzue DialogV3's CustomDialog: shows a layout in a dialog and hands the inflated view to OnBindView.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Activity activity;
    private final int layoutResId;
    private final OnBindView onBindView;
    private boolean cancelable = true;
    private Dialog dialog;

    private CustomDialog(Activity activity, int layoutResId, OnBindView onBindView) {
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(Activity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public CustomDialog show() {
        // Inflated against a parent so the layout keeps its own width and height.
        View view = LayoutInflater.from(activity).inflate(layoutResId, new FrameLayout(activity), false);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        dialog.show();
        return this;
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
