/*
 * Bottom dialog that lets the user pick one reason from a radio group and passes that reason's
 * label to a listener when the cancel control is tapped. onCheckedChanged stores the text of each
 * new selection in mReason, and onClick closes the dialog and then reports the last stored value.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogSingleSelectedBinding;

public class SingleSelectedDialog extends BaseBottomDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener  {
    private OnSelectDialogClickListener onselectdialogclicklistener;
    private DialogSingleSelectedBinding dialogBinding;
    /**
     * Holds the button's label text, not its id; null until a radio button has been checked.
     */
    private String mReason;

    /**
     * 设置视图
     */
    @Override
    public void bindView(View view) {
        dialogBinding = DialogSingleSelectedBinding.bind(view);
        dialogBinding.rgReason.setOnCheckedChangeListener(this::onCheckedChanged);
        dialogBinding.tvCancle.setOnClickListener(this);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_single_selected;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        mReason = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (dialogBinding.tvCancle == v) {
            this.dismiss();
            // Called without a null check, so setOnSelectDialogListener must be called before this
            // tap; if no option was chosen it reports null.
            onselectdialogclicklistener.onCallBackListener(mReason);
        }
    }

    public interface OnSelectDialogClickListener{
        void onCallBackListener(String reason);
    }

    public void setOnSelectDialogListener(OnSelectDialogClickListener onselectdialogclicklistener){
        this.onselectdialogclicklistener = onselectdialogclicklistener;
    }

}
