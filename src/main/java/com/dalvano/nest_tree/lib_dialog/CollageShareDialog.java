/*
 * Share dialog built through its Builder. The constructor inflates the layout, applies the
 * iOS-style animation, makes the dialog cancelable and routes the two share buttons to onClick.
 * The chained setters fill in the name, avatar, invite rule and countdown on the shared binding,
 * and create() returns the dialog. Tapping the WeChat button dismisses the dialog and passes it to
 * OnListener, while the QQ button only dismisses.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogCollageShareBinding;
import com.xuexiang.xaop.annotation.SingleClick;

public class CollageShareDialog extends CommonDialog{

    /**
     * Static, so each new Builder replaces this binding, and the setters of any builder write into
     * the most recently inflated view.
     */
    private static CommonDialogCollageShareBinding commonDialogCollageShareBinding;

    public CollageShareDialog() {
        super();

    }
    public static final class Builder extends BaseDialog.Builder<CollageShareDialog.Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            commonDialogCollageShareBinding = CommonDialogCollageShareBinding
                    .bind(LayoutInflater.from(context).inflate(R.layout.common_dialog_collage_share, null));
            setContentView(commonDialogCollageShareBinding.getRoot());
            setAnimStyle(AnimAction.ANIM_IOS);
            setCancelable(true);
            // Registering these two views is what routes their taps to the onClick override below.
            setOnClickListener(commonDialogCollageShareBinding.tvShareWx,
                    commonDialogCollageShareBinding.tvShareQq);

        }

        @Override
        @SingleClick
        public void onClick(View view) {
            int id = view.getId();
            showShareDialog();
            if (id == R.id.tv_share_wx) {
                // The dialog is dismissed before the listener runs, so the callback receives a
                // dialog that is already closing.
                dismiss();
                if (mListener != null) {
                    mListener.onShareWx(getDialog());
                }
            } else if (id == R.id.tv_share_qq) {
                dismiss();
            }
        }

        /**
         * 分享
         */
        private void showShareDialog() {
        }

        //人名
        private CollageShareDialog.Builder renderName(String realName) {
            commonDialogCollageShareBinding.tvShareUserName
                    .setText(realName);
            return this;
        }

        //人数
        private CollageShareDialog.Builder setRuleIntro(String rule) {
            // Builds three coloured runs: for rule "3" the text reads 邀请3人即可享受优惠, with the 3人 part
            // in the nav_txt_on colour and the rest in the common text colour.
            SpannableStringUtils.with(commonDialogCollageShareBinding.tvShareRule)
                    .append("邀请")
                    .setForegroundColor(ResLoaderUtils.getColor(R.color.common_text_color))
                    .append(rule+"人")
                    .setForegroundColor(ResLoaderUtils.getColor(R.color.nav_txt_on))
                    .append("即可享受优惠")
                    .setForegroundColor(ResLoaderUtils.getColor(R.color.common_text_color))
                    .setFontSize(16,true)
                    .create();
            return this;
        }

        //倒计时
        private CollageShareDialog.Builder setTime(long ms) {
            // ms is the remaining time in milliseconds, and when the countdown ends the dialog
            // closes itself.
            commonDialogCollageShareBinding.countdownTime.start(ms);
            commonDialogCollageShareBinding.countdownTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    CollageShareDialog.Builder.this.dismiss();
                }
            });
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        //头像
        public Builder renderImage(String url) {
            GlideApp.with(getContext())
                .load(url)
                .into(commonDialogCollageShareBinding.ivShareHead);
            return this;
        }

        /**
         * The public setters only delegate to the private renderers and return the same Builder,
         * so calls can be chained before create().
         */
        public Builder setName(String realName) {
            return renderName(realName);
        }
        public Builder setUrl(String url) {
            return renderImage(url);
        }

        public Builder setRule(String rule) {
            return setRuleIntro(rule);
        }

        public Builder setCountTime(long ms) {
            return setTime(ms);
        }
        public Builder setListener(OnListener listener) {
            // Only the WeChat tap uses this listener, and leaving it null just skips the callback.
            mListener=listener;
            return this;
        }

    }

    public interface OnListener {

        /**
         * Receives the dialog from getDialog() after the WeChat tap has dismissed it.
         */
        void onShareWx(BaseDialog dialog);

    }
}
