/*
 * Bottom sheet offering camera, album and cancel choices. bindView wires all three taps to
 * onClick, and cancel only closes the sheet. The other two taps go to the registered listener,
 * which tells them apart by the view it receives, and then the sheet closes.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogCameraLayoutBinding;

public class ChooseCameraDialog extends BaseBottomDialog implements View.OnClickListener {


    private DialogCameraLayoutBinding dialogCameraLayoutBinding;
    private OnCameraDialogClickListener onCameraDialogClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_camera_layout;
    }

    @Override
    public void bindView(View v) {
        // The binding is kept so onClick can compare the tapped view against the cancel view, so
        // bindView must run before any click arrives.
        dialogCameraLayoutBinding = DialogCameraLayoutBinding.bind(v);
        dialogCameraLayoutBinding.tvDialogCamera.setOnClickListener(this);
        dialogCameraLayoutBinding.tvDialogAblum.setOnClickListener(this);
        dialogCameraLayoutBinding.tvDialogCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == dialogCameraLayoutBinding.tvDialogCancle) {
            this.dismiss();
        } else {
            // With no listener set, camera and album taps neither report anything nor close the
            // sheet.
            if (onCameraDialogClickListener != null) {
                onCameraDialogClickListener.onCallBackListener(v);
                this.dismiss();
            }
        }

    }

    //回调接口
    public interface OnCameraDialogClickListener {
        void onCallBackListener(View view);
    }

    //设置监听
    public void setOnCameraDialogListener(OnCameraDialogClickListener onCameraDialogListener) {
        onCameraDialogClickListener = onCameraDialogListener;
    }
}
