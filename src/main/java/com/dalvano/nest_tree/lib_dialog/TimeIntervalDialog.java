/*
 * Bottom dialog that only supplies the dialog_time_interval layout. Its bindView and onClick are
 * empty, so the layout has no bound behavior.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.R;

/**
 * 时间区间弹窗
 */
public final class TimeIntervalDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_time_interval;
    }

    @Override
    public void bindView(View v) {

    }


    @Override
    public void onClick(View v) {

    }
}
