/*
 * Bottom sheet of extra actions for a game detail screen. bindView sends every button to this
 * dialog's onClick and shows either the collect or the uncollect button according to isCollect, so
 * setCollect must be called before the view is bound. onClick handles cancel and the two share
 * buttons itself, sharing a fixed web page through the share SDK with a listener that toasts the
 * result. Any other button is passed to the OnMoreClickListener, and the dialog then closes unless
 * the tapped button was one of the collect toggles.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;
import android.widget.Toast;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogGameDetailBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GameDetailMoreDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogGameDetailBinding dialogBinding;
    private OnMoreClickListener onMoreClickListener;
    private boolean isCollect;

    /**
     * Shared by both share buttons; it shows each outcome as a long toast on the host activity,
     * and onStart does nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getHostActivity(),"分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getHostActivity(),"失败" + throwable.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getHostActivity(), "用户取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void bindView(View view) {
        dialogBinding = DialogGameDetailBinding.bind(view);
        dialogBinding.tvHome.setOnClickListener(this);
        dialogBinding.tvUnCollect.setOnClickListener(this);
        dialogBinding.tvOnCollect.setOnClickListener(this);
        dialogBinding.tvShare.setOnClickListener(this);
        dialogBinding.tvShareWx.setOnClickListener(this);
        dialogBinding.tvShareWxCircle.setOnClickListener(this);
        dialogBinding.tvDialogCancle.setOnClickListener(this);
        // isCollect is read only here, at bind time; calling showCollectIcon before bindView would
        // dereference a null binding.
        showCollectIcon(isCollect);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_detail;
    }

    @Override
    public void onClick(View v) {
        // Cancel is matched by reference and the share buttons by id; both share buttons pass the
        // same listener and differ only in the platform.
        if (v == dialogBinding.tvDialogCancle) {
            dismiss();
        }else if (v.getId() == R.id.tvShareWx){
            shareUrl(SHARE_MEDIA.WEIXIN,shareListener);
        }else if (v.getId() == R.id.tvShareWxCircle){
            shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE,shareListener);
        }
        else if (onMoreClickListener != null) {
            onMoreClickListener.onMoreClick(v);
            // 收藏切换时保持弹窗显示
            if (v != dialogBinding.tvUnCollect && v != dialogBinding.tvOnCollect) {
                dismiss();
            }
        }
    }

    /**
     * This only takes effect when bindView runs; after that, call showCollectIcon to refresh the
     * buttons.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public OnMoreClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * The link, title, thumbnail and description are fixed, so the two share buttons send the same
     * page.
     */
    public void shareUrl(SHARE_MEDIA share_media,UMShareListener shareListener){
        UMWeb web = new UMWeb("http://share.example/");
        web.setTitle("壳");
        web.setThumb(new UMImage(getContext(), R.mipmap.ic_shell_logo_angle));
        web.setDescription("主机游戏回收租赁");
        new ShareAction(getHostActivity()).withMedia(web)
                .setPlatform(share_media)
                //传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Exactly one of the two buttons is visible: true shows tvOnCollect and hides tvUnCollect, and
     * false does the reverse.
     */
    public void showCollectIcon(boolean isCollect) {
        dialogBinding.tvUnCollect.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        dialogBinding.tvOnCollect.setVisibility(isCollect ? View.VISIBLE : View.GONE);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
