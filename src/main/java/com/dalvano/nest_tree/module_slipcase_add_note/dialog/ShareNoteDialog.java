/*
 * Bottom sheet offering three share or save options, each of which passes the tapped view to a
 * single registered listener. The caller tells the options apart by the view.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.DialogShareLayoutBinding;

public class ShareNoteDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogShareLayoutBinding binding;

    private OnShareDialogClickListener shareClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_layout;
    }

    @Override
    public void bindView(View v) {
        // The binding is taken from the view the base dialog inflated from `getLayoutRes`, and all
        // three options route to the same `onClick`.
        binding = DialogShareLayoutBinding.bind(v);
        binding.tvSaveAlum.setOnClickListener(this);
        binding.tvShareCircleFriends.setOnClickListener(this);
        binding.tvShareWx.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing and the sheet stays open; it closes only after
        // a listener has handled the tap.
        if (shareClickListener != null) {
            shareClickListener.onCallBackListener(v);
            dismiss();

        }

    }

    public void setOnCameraDialogListener(OnShareDialogClickListener listener) {
        this.shareClickListener = listener;
    }


    public interface OnShareDialogClickListener {

        void onCallBackListener(View v);
    }
}
