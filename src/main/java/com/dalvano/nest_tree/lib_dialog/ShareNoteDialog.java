/*
 * Shows a bottom sheet of share actions and turns a tap into an integer code for a listener the
 * caller supplies. bindView makes this dialog the click handler for all eight controls in the
 * layout. onClick maps the tapped control to a code from 0 to 7, reports it once, then closes the
 * dialog. The listener must be set through setOnShareDialogListener before share taps do anything.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;
import android.widget.CheckBox;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonShareDialogNoteLayoutBinding;

/**
 * 分享弹窗
 *
 */
public class ShareNoteDialog extends BaseBottomDialog implements View.OnClickListener{

    /**
     * Set in bindView; onClick identifies the tapped view by comparing against its fields, so
     * bindView must run before any click arrives.
     */
    private CommonShareDialogNoteLayoutBinding commonsharedialognotelayoutbinding;
    /**
     * Last code chosen; -1 until the first reported tap, and kept between taps rather than reset.
     */
    private int mType = -1;
    /**
     * Null means share taps are ignored and the dialog stays open.
     */
    private OnShareDialogClickListener onCameraDialogClickListener;

    /**
     * 设置最终显示view
    * */
    @Override
    public void bindView(View view) {
        commonsharedialognotelayoutbinding = CommonShareDialogNoteLayoutBinding.bind(view);
        commonsharedialognotelayoutbinding.tvShareWxCircle.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShareWx.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShare.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShareSave.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShareChange.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShareEditor.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvCancle.setOnClickListener(this);
        commonsharedialognotelayoutbinding.tvShareHide.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        // The binding used in bindView is generated from this layout, so the two must stay in
        // step.
        return R.layout.common_share_dialog_note_layout;
    }

    @Override
    public void onClick(View view) {
        // Cancel is checked first, so it closes the dialog even when no listener has been set.
        if (view == commonsharedialognotelayoutbinding.tvCancle){
            dismiss();
        }else {
            if (onCameraDialogClickListener == null){
                // Without a listener, share taps return here and leave the dialog showing.
                return;
            }else {
                if (view == commonsharedialognotelayoutbinding.tvShareWxCircle){   //微信朋友圈
                    mType = 0;
                }else if (view == commonsharedialognotelayoutbinding.tvShareWx){    //微信好友
                    mType = 1;
                }else if (view == commonsharedialognotelayoutbinding.tvShare){  //其他
                    mType = 2;
                }else if (view == commonsharedialognotelayoutbinding.tvShareSave){  //保存图片
                    mType = 3;
                }else if (view == commonsharedialognotelayoutbinding.tvShareChange){    //换一换
                    mType = 4;
                }else if (view == commonsharedialognotelayoutbinding.tvShareEditor){    //编辑
                    mType = 5;
                }else if (view == commonsharedialognotelayoutbinding.tvShareHide){    //隐藏背景
                    // A CheckBox toggles its checked state before its click listener runs, so a
                    // checked box here means the tap just turned it on (code 6) and an unchecked
                    // one means it was turned off (code 7).
                    CheckBox tvShareHide = commonsharedialognotelayoutbinding.tvShareHide;
                    if (tvShareHide.isChecked()){
                        mType = 6;
                    }else {
                        mType = 7;
                    }
                }

                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                onCameraDialogClickListener.onCallBackListener(mType);
                dismiss();
            }
        }
    }

    public void setOnShareDialogListener(OnShareDialogClickListener onCameraDialogClickListener){
        this.onCameraDialogClickListener = onCameraDialogClickListener;
    }

    /**
     * Receives the codes 0 to 7 set in onClick, matching the inline comments there.
     */
    public interface OnShareDialogClickListener{
        void onCallBackListener(int pos);
    }
}
