/*
 * Shows a share card for a game read from a serializable ShareInfoBean extra, with labelled fields
 * built as coloured spans. The card view is rendered to a bitmap the first time it is shared or
 * saved, and that bitmap is reused. Share buttons are told apart by their text: one sends the
 * image to a WeChat chat, another to Moments, through UMeng's ShareAction. Saving writes the same
 * bitmap after storage permissions are requested.
 */
package com.dalvano.nest_tree.common.act;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.databinding.AcGameDetailShareBinding;
import com.dalvano.nest_tree.common.p.shell.ShareGamePresenter;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.shell.home.ShareInfoBean;
import com.dalvano.nest_tree.lib_base.utils.ImageUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xuexiang.xaop.annotation.Permission;

public class GameDetailShareActivity extends AppActivity<AcGameDetailShareBinding, ShareGamePresenter> {
    /**
     * Rendering of lyCard, made on first share or save and then reused, so later changes to the
     * card are not in it.
     */
    private Bitmap cardBitmap;

    @Override
    public int getTransitionAnimId() {
        return R.anim.exit_ios_anim;
}

    @Override
    public ShareGamePresenter createPresenter() {
        return new ShareGamePresenter();


}

    @Override
    public void initView() {

}

    @Override
    public int getLayoutId() {
        return R.layout.ac_game_detail_share;
}

    @Override
    public void initData() {
        // The "gameInfoBean" extra must be present, since every field below is read from it
        // without a null check.
        ShareInfoBean shareInfoBean= (ShareInfoBean) getIntent().getSerializableExtra("gameInfoBean");
        // Loads the cover image with corners rounded to a radius of 6.
        GlideUtil.loadRoundedCorners(this,shareInfoBean.getImage() ,mBinding.ivImage,6.0F);
        mBinding.lyInfo.tvTitle.setText(shareInfoBean.getGame_name());
        mBinding.lyInfo.tvSubtitle.setText(shareInfoBean.getTitle_in_english());
        mBinding.lyInfo.tvIntroduce.setText(shareInfoBean.getDetail());

        // Each row is a label in the hint colour followed by the value in the secondary colour;
        // the presenter turns the game type into tag text.
        SpannableStringUtils.with(mBinding.lyInfo.tvGameType).append("游戏类型：").setForegroundColor(getResources().getColor(R.color.text_color_hint)).append(presenter.formatTags(shareInfoBean.getGameType()))
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary)).create();
        // The transparent filler pads each short label to five characters, so values line up:
        // "平台：" (3) plus "占位" (2) matches "游戏类型：" (5), and "发行商：" (4) plus "占" (1) does too.
        SpannableStringUtils.with(mBinding.lyInfo.tvPlatform)
                .append("平台：").setForegroundColor(getResources().getColor(R.color.text_color_hint)).append("占位").
                setForegroundColor(getResources().getColor(R.color.transparent)).append(shareInfoBean.getPlatform()).setForegroundColor(getResources().getColor(R.color.text_color_secondary)).create();
        SpannableStringUtils.with(mBinding.lyInfo.tvSendTime)
                .append("发售日期：").setForegroundColor(getResources().getColor(R.color.text_color_hint)).append(shareInfoBean.getPublish_time()).setForegroundColor(getResources().getColor(R.color.text_color_secondary)).create();
        SpannableStringUtils.with(mBinding.lyInfo.tvSendUser)
                .append("发行商：").setForegroundColor(getResources().getColor(R.color.text_color_hint)).append("占")
                .setForegroundColor(getResources().getColor(R.color.transparent)).append(shareInfoBean.getPublisher()).
                setForegroundColor(getResources().getColor(R.color.text_color_secondary)).create();
        // Same padding: "语言：" (3) plus the transparent "占位" (2) makes five characters.
        SpannableStringUtils.with(mBinding.lyInfo.tvLanguage)
                .append("语言：").setForegroundColor(getResources().getColor(R.color.text_color_hint)).
                append("占位")
                .setForegroundColor(getResources().getColor(R.color.transparent)).append(shareInfoBean.getLanguage()).setForegroundColor(getResources().getColor(R.color.text_color_secondary)).create();

    }

    /**
     * Takes the tapped view and picks the platform from its text. A view that is not a TextView,
     * or any other text, does nothing.
     */
    public void onClickShare(View view) {
        if (cardBitmap == null) {
            cardBitmap = ImageUtils.viewToBitmap(mBinding.lyCard);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().equals("微信")) {
                UMImage image = new UMImage(this, cardBitmap);
                // Only the chat share sets the QUALITY compression style and the callback.
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(shareListener).share();
            } else if (textView.getText().equals("朋友圈")){
                UMImage image = new UMImage(this, cardBitmap);

                // No callback is set here, so shareListener's toasts never appear for Moments
                // shares.
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
            }


        }
    }

    /**
     * Reports the outcome of a chat share as a long toast for success, error or cancel, and does
     * nothing on start.
     */
    private final UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Toast.makeText(GameDetailShareActivity.this, "分享" + "成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            // The throwable's message is appended directly after the failure text.
            Toast.makeText(GameDetailShareActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            Toast.makeText(GameDetailShareActivity.this, "用户取消", Toast.LENGTH_LONG).show();

        }
    };

    public void onCloseClick(View view) {
        finish();

}

    /**
     * The XAOP annotation requests external storage read and write permissions before the body
     * runs.
     */
    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onSaveClick(View view) {
        if (cardBitmap == null) {
            cardBitmap = ImageUtils.viewToBitmap(mBinding.lyCard);
        }
        // Saves the cached card bitmap under the fixed name "shu_product_share", so each save uses
        // the same name.
        PsqUtils.saveBitmap(this,cardBitmap,"shu_product_share");
    }




}
