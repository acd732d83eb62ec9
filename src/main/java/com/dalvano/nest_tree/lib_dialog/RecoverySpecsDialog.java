/*
 * Shows a bottom sheet for choosing packing and edition for a recovery item, with the price
 * changing by packing choice. setPrice stores the packed price and derives the unpacked price, and
 * bindView wires the radio groups and preselects packing option one. onCheckedChanged tracks the
 * choices, and onClick reports the packing, a Chinese-edition flag and the matching price to the
 * callback.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.StringUtils;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogRecoverySpecesBinding;
import com.hjq.toast.ToastUtils;

public class RecoverySpecsDialog extends BaseBottomDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private DialogRecoverySpecesBinding dialogRecoverySpecesBinding;
    /**
     * 包装类型  单选 目前默认 1  多选 2 没包装 -1  未选中
     */
    private int mPack = -1;
    /**
     * 是否中文版  单选  未选中-1 中文1 其他2  多选  中文1
     */
    private int mChinese = -1;
    /**
     * Used as-is by showPrice; bindView calls showPrice with it, so setPrice should be called
     * before the view is bound or the text reads "¥null".
     */
    private String mPrice;
    private String noPackPrice;
    private CallbackSelectedRecoveryInfoListener callbackSelectedRecoveryInfoListener;

    /**
     * Writes "¥" plus the price large in accent colour, then "/预回收价" small in the normal text
     * colour; for example "58" shows "¥58/预回收价".
     */
    private void showPrice(String price){
        SpannableStringUtils.with(dialogRecoverySpecesBinding.tvPrice)
                .append("¥"+price)
                .setForegroundColor(ResLoaderUtils.getColor(R.color.color_5FC1C7))
                .setFontSize(20,true)
                .append("/预回收价")
                .setForegroundColor(ResLoaderUtils.getColor(R.color.common_text_color))
                .setFontSize(12,true)
                .create();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_recovery_speces;
    }

    @Override
    public void bindView(View v) {
        dialogRecoverySpecesBinding = DialogRecoverySpecesBinding.bind(v);
        //设置默认参数
        dialogRecoverySpecesBinding.rgEdition.setOnCheckedChangeListener(this);
        dialogRecoverySpecesBinding.rgPacking.setOnCheckedChangeListener(this);
        dialogRecoverySpecesBinding.rgPacking.check(R.id.srbPackingOne);
        dialogRecoverySpecesBinding.tvAddRecover.setOnClickListener(this);
        //默认包装1
        this.mPack = 1;
        showPrice(mPrice);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int i = checkedId;
        // One listener serves both groups, told apart by the checked id: the packing ids change
        // mPack and the price shown, and the edition ids change mChinese.
        if (i == R.id.srbPackingOne) {
            mPack = 1;
            showPrice(mPrice);

        } else if (i == R.id.srbPackingTwo) {
            mPack = 2;
            showPrice(noPackPrice);
        } else if (i == R.id.srbEditionOne) {
            //中文版
            mChinese = 1;
        } else if (i == R.id.srbEditionTwo) {
            // srbEditionTwo sets the same value as srbEditionOne, so both report isChinese as
            // true.
            mChinese = 1;
        } else if (i == R.id.srbEditionThree) {
            mChinese = 2;
        }
    }

    public void setRecoveryGameListener(CallbackSelectedRecoveryInfoListener callbackSelectedRecoveryInfoListener) {
        this.callbackSelectedRecoveryInfoListener = callbackSelectedRecoveryInfoListener;
    }

    @Override
    public void onClick(View v) {
        if (v == dialogRecoverySpecesBinding.tvAddRecover) {
            if (callbackSelectedRecoveryInfoListener != null) {
                // mPack is set to 1 in bindView, so this toast shows only if the packing value has
                // been reset to -1.
                if (mPack == -1) {
                    ToastUtils.show("请选择包装类型");
                    return;
                }
                // isChinese is true only when mChinese is 1, and stays false while no edition is
                // chosen; the price sent is mPrice for packing 1 and noPackPrice otherwise.
                callbackSelectedRecoveryInfoListener.callbackInfo(mPack, mChinese == 1,mPack==1?mPrice:noPackPrice);
            }
        }
    }

    /**
     * noPackPrice is price minus 10, e.g. "58" passes 48.0 to StringUtils.formatPrice. A non-numeric price
     * throws NumberFormatException and null throws NullPointerException.
     */
    public void setPrice(String price) {
        this.mPrice = price;
        noPackPrice = StringUtils.formatPrice(Double.parseDouble(price)-10);
    }

    public interface CallbackSelectedRecoveryInfoListener {
        void callbackInfo(int pack, boolean isChinese,String price);
    }
}
