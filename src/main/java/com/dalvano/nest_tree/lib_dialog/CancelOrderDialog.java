/*
 * A bottom dialog that lists cancellation reasons as single-choice rows and reports the chosen
 * one. setData must supply the reasons before bindView runs, because bindView builds one row per
 * array entry. Clicking a row checks it and unchecks the rest. The confirm text sends the first
 * checked reason to the listener and then dismisses the dialog.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;
import android.widget.TextView;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogCancelOrderBinding;
import com.dalvano.nest_tree.widget_ui.SmoothCheckBox;

import java.util.ArrayList;

/**
 * CancelOrderDialog 取消订单
 */
public class CancelOrderDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * When unset, tapping the confirm text does nothing and the dialog stays open.
     */
    private OnCancelDialogListener onCancelDialogListener;
    private String[] data;// 1.让用户在外部设置
    /**
     * Index i matches data[i], which onClick relies on to turn a checked box back into its reason
     * text.
     */
    private ArrayList<SmoothCheckBox> checkBoxList = new ArrayList<>(); // 2.选项列表
    private DialogCancelOrderBinding viewBinding;

    @Override
    public void bindView(View v) {
        viewBinding = DialogCancelOrderBinding.bind(v);
        viewBinding.tvCancelOrder.setOnClickListener(this);
        for (int i = 0; i < data.length; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_item_cancel_text, viewBinding.lyItem, false);
            SmoothCheckBox mSmoothCheckBox = inflate.findViewById(R.id.smoothCheckBox);
            // The first reason starts selected, so confirm has something to report whenever data
            // is not empty.
            mSmoothCheckBox.setChecked(i==0);
            TextView textView = inflate.findViewById(R.id.tvTitle);
            textView.setText(data[i]);
            checkBoxList.add(mSmoothCheckBox);
            // finalI copies the loop index because the anonymous listener can only capture an
            // effectively final variable.
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        // Clicking row 2 of 4 sets the boxes to false, false, true, false.
                        checkBoxList.get(i).setChecked(i== finalI);
                    }
                }
            });
            viewBinding.lyItem.addView(inflate);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cancel_order;
    }

    @Override
    public void onClick(View v) {
        if(v == viewBinding.tvCancelOrder){
            if(onCancelDialogListener != null){
                // Scans in order and stops at the first checked box; if none is checked, nothing
                // is sent and the dialog stays open.
                for (int i = 0; i < checkBoxList.size(); i++) {
                    if(checkBoxList.get(i).isChecked()){
                        onCancelDialogListener.onCallBack(data[i]);
                        // 3.获取选中的状态 然后关闭当前的页面
                        dismiss();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 3.定义接口 回调
     */
    public interface OnCancelDialogListener{
        void onCallBack(String text);
    }
    public void setCancelDialogListener(OnCancelDialogListener onCancelDialogListener) {
        this.onCancelDialogListener = onCancelDialogListener;
    }
    public void setData(String[] data){
        this.data = data;
    }

}
