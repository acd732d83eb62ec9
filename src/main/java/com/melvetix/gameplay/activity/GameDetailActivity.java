/*
 * Shows the detail screen of a rentable game. initData reads "game_id" from the bundle, shows
 * loading and asks the presenter for the game; the presenter answers through showGameInfo, which
 * stores gameInfo and gameId, builds the thumbnail gallery and auto-scrolling banner from the
 * image list, and fills the info rows. Banner page changes move the gallery and record
 * currentImageIndex, which later picks the shared image. The more dialog sends home, collect and
 * share clicks to handleMoreClick, and add-to-cart opens a rental period dialog whose confirmation
 * reaches presenter.addToCart. The more and cart dialogs only open once gameInfo has arrived.
 */
package com.melvetix.gameplay.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.act.GameDetailShareActivity;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean;
import com.dalvano.nest_tree.common_entiy.shell.home.ShareInfoBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_dialog.GameDetailMoreDialog;
import com.dalvano.nest_tree.lib_dialog.GoodsUseTimeDialog2;
import com.melvetix.gameplay.R;
import com.melvetix.gameplay.TranslucentListener;
import com.melvetix.gameplay.adapter.GameDetailBannerAdapter;
import com.melvetix.gameplay.adapter.ImageIndexAdapter2;
import com.melvetix.gameplay.databinding.AcGameDetailBinding;
import com.melvetix.gameplay.impl.GameDetailViewImpl;
import com.melvetix.gameplay.present.GameDetailPresenter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;
import java.util.Objects;

@Route(path = "/main//game_detail")
public class GameDetailActivity extends AppActivity<AcGameDetailBinding, GameDetailPresenter> implements GameDetailViewImpl, TranslucentListener {


    /**
     * Null until showGameInfo runs, and then taken from the server response rather than the launch
     * bundle, so collect and add-to-cart calls use the id the server returned.
     */
    private Integer gameId;

    /**
     * Last banner page selected, starting at 0; it may point past the image list, so readers must
     * bounds-check it.
     */
    private int currentImageIndex;

    /**
     * Built lazily on the first add-to-cart click after the game has loaded, then reused; its
     * price data comes from that first gameInfo.
     */
    private GoodsUseTimeDialog2 useTimeDialog;


    private GameDetailMoreDialog moreDialog;

    private ImageIndexAdapter2 imageAdapter;

    private GameInfoBean gameInfo;

    @CheckLogin
    private void goCart() {
        NAV.INSTANCE.navigate(this, "/cart//cart_act", null, 0);
    }

    /**
     * Banner pages and gallery thumbnails share one image list, so a banner position is also a
     * gallery position.
     */
    private void initBanner(List<String> game_image_info) {


        // With the youth banner library this is 2.5 seconds between automatic page turns.
        binding.banner.setLoopTime(2500);
        binding.banner.setAdapter(new GameDetailBannerAdapter(game_image_info)).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the gallery highlight and the later share image in step with whichever
                // page is showing, including auto-scrolled pages.
                currentImageIndex = position;
                binding.gallery.smoothScrollToPosition(position);
                imageAdapter.selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });

    }

    private void initGallery(List<String> game_image_info) {
        binding.gallery.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets a 20dp left inset, the last a 10dp left and 20dp right
                // inset, and the rest a 10dp left inset. With three items that gives 20dp, 10dp,
                // 10dp, 20dp from edge to edge. A single item matches only the first branch and
                // gets no right inset.
                int idx0 = CommonUtils.dp2px(20);
                int idx1 = CommonUtils.dp2px(10);

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = idx0;

                } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = idx1;
                    outRect.right = idx0;
                } else {
                    outRect.left = idx1;

                }

            }
        });
        binding.gallery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ImageIndexAdapter2(binding.banner);
        binding.gallery.setAdapter(imageAdapter);
        // A null or empty list leaves the adapter without data, so the strip stays empty.
        if (game_image_info != null && game_image_info.size() > 0) {
            imageAdapter.setData(game_image_info);
        }
    }


    /**
     * Dispatches taps from the more dialog by view id. Share can read gameInfo without a null
     * check because onMoreClick only opens the dialog after gameInfo is set.
     */
    private void handleMoreClick(View v) {

        if (v.getId() == R.id.tvHome) {

            EventBusUtils.post(new RxDataEvent(11101, ""));

        } else if (v.getId() == R.id.tvUnCollect || v.getId() == R.id.tvOnCollect) {

            setCollect(v.getId());

        } else if (v.getId() == R.id.tvShare) {

            Intent intent = new Intent(this, GameDetailShareActivity.class);

            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.setDetail(gameInfo.getDetail());
            shareInfoBean.setGame_name(gameInfo.getGame_name());
            List<String> images = gameInfo.getGame_image_info();
            // The image is only attached when the index lies inside the current list; otherwise
            // the share bean carries no image.
            if (images != null && currentImageIndex < images.size())
                shareInfoBean.setImage(images.get(currentImageIndex));
            shareInfoBean.setLanguage(gameInfo.getLanguage());
            shareInfoBean.setPlatform(gameInfo.getPlatform_info());
            shareInfoBean.setPublish_time(gameInfo.getPublish_time());
            shareInfoBean.setPublisher(gameInfo.getPublisher());
            // Uses the same tag formatting as the game type row, so the shared text matches the
            // screen.
            shareInfoBean.setGameType(presenter.formatTagString(gameInfo.getTags()));
            shareInfoBean.setTitle_in_english(gameInfo.getTitle_in_english());

            intent.putExtra("gameInfoBean", shareInfoBean);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_ios_anim, R.anim.exit_ios_anim);
        }

    }


    @CheckLogin
    private void setCollect(int viewID) {

        // tvUnCollect is the action for a game not yet collected, so it collects; tvOnCollect
        // removes it. The outcome returns through setCollected.
        if (viewID == R.id.tvUnCollect) {
            //收藏游戏
            presenter.collectGame(gameId);
        } else if (viewID == R.id.tvOnCollect) {
            //取消收藏
            presenter.uncollectGame(gameId);

        }

    }


    @Override
    public void onTranslucentChanged(float mAlpha) {
        // The scroll view supplies the alpha; the toolbar starts fully transparent in initView.
        binding.toolbar.setAlpha(mAlpha);
    }


    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(getContext());
    }

    @Override
    public int getTransitionAnimId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_game_detail;
    }

    @Override
    public void showCartCount(int cartTotal) {

        EventBusUtils.post(new RxDataEvent(11103, ""));

        // A zero or negative total hides the badge instead of showing a number.
        if (cartTotal > 0) {
            binding.tvCartSize.setVisibility(View.VISIBLE);
            binding.tvCartSize.setText(String.valueOf(cartTotal));
        } else {
            binding.tvCartSize.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

        // requireNonNull throws if the activity starts without extras, and a missing key reads as
        // 0. This local shadows the field, which is only filled from the response.
        int gameId = Objects.requireNonNull(getBundle()).getInt("game_id");

        showLoading();
        presenter.loadGameInfo(gameId);
    }

    @Override
    public void setCollected(boolean isCollect) {
        // Writes the new state back into gameInfo as 1 or 0, so the next onMoreClick passes it to
        // setCollect and the dialog shows the right icon. moreDialog is non-null here because
        // collect requests start from that dialog.
        moreDialog.showCollectIcon(isCollect);
        gameInfo.setCollect(isCollect ? 1 : 0);
        moreDialog.dismiss();
        showToast(isCollect ? "收藏成功" : "取消收藏");

    }

    @Override
    public void showAddedToCart(boolean isAdded) {

        showToast("添加成功");
        // Reloading the count ends in showCartCount, which refreshes the badge.
        presenter.loadCartCount();
    }

    @Override
    public void initView() {

        // Fully transparent until the scroll view reports a new alpha through
        // onTranslucentChanged.
        binding.toolbar.setAlpha(0);
        binding.idScrollView.setTranslucentListener(this);

        binding.tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCart();
            }
        });
    }


    @CheckLogin
    public void onAddCartClick(View v) {

        // Before the game loads no dialog is built and the click does nothing; after that, the
        // first built dialog is shown on every click.
        if (useTimeDialog == null) {
            if (gameInfo != null) {

                useTimeDialog = new GoodsUseTimeDialog2(gameInfo.getType_price());
                useTimeDialog.setOnConfirmClickListener(new GoodsUseTimeDialog2.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long startTime, long endTime, int totalDay, int buyType) {

                        // Reads the gameId field when the user confirms, so it is the id from the
                        // loaded game.
                        presenter.addToCart(gameId, startTime, endTime, totalDay, buyType);

                    }
                });

            }

        }
        if (useTimeDialog != null)
            useTimeDialog.show(getSupportFragmentManager());
    }

    public void onBackClick(View view) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic paging once the screen is destroyed.
        binding.banner.stop();

    }

    @Override
    public void onError() {
        showLoading2();
    }

    public void onMoreClick(View view) {

        // Ignores taps until the game info has loaded, since the dialog needs its collect state.
        if (gameInfo == null) return;

        if (moreDialog == null) {
            moreDialog = new GameDetailMoreDialog();
            moreDialog.setOnMoreClickListener(v -> handleMoreClick(v));

        }

        // Refreshed on every show because setCollected may have changed the flag since the dialog
        // was created.
        moreDialog.setCollect(gameInfo.isCollect());
        moreDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only asks for the cart count when a shell token is present, so the badge is refreshed
        // each time the screen returns to the front.
        if (!TextUtils.isEmpty(getShellToken()))
            presenter.loadCartCount();
    }

    @Override
    public void showGameInfo(GameInfoBean gameInfoBean) {

        showContent();
        gameInfo = gameInfoBean;
        gameId = gameInfoBean.getGame_id();
        //gallery
        initGallery(gameInfoBean.getGame_image_info());
        //banner
        initBanner(gameInfoBean.getGame_image_info());
        // A game that can't be bought gets a disabled add button drawn in the hint color.
        binding.tvAddCart.setEnabled(gameInfoBean.isCanBuy());
        if (!gameInfoBean.isCanBuy())
            binding.tvAddCart.setWithBackgroundColor(getResources().getColor(R.color.text_color_hint));

        binding.lyInfo.tvTitle.setText(gameInfoBean.getGame_name());
        binding.lyInfo.tvSubtitle.setText(gameInfoBean.getTitle_in_english());

        binding.lyInfo.tvIntroduce.setText(gameInfoBean.getDetail());

        // Each info row pairs a size-12 label in the hint color with a value in the secondary
        // color; here the value is the presenter's formatted tag string.
        SpannableStringUtils.with(binding.lyInfo.tvGameType)
                .append("游戏类型：")
                .setForegroundColor(getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append(presenter.formatTagString(gameInfoBean.getTags()))
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary))
                .create();

        // transparent placeholder text keeps the values aligned with the longer labels
        SpannableStringUtils.with(binding.lyInfo.tvPlatform)
                .append("平台：")
                .setForegroundColor(getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append("占位")
                .setForegroundColor(getResources().getColor(R.color.transparent))
                .append(gameInfoBean.getPlatform_info())
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary))
                .create();


        SpannableStringUtils.with(binding.lyInfo.tvSendTime)
                .append("发售日期：")
                .setForegroundColor(getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append(gameInfoBean.getPublish_time())
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary))
                .create();


        // This label has three characters, so one transparent character brings it to four, the
        // same width as the game type and release date labels; the platform and language labels
        // have two characters plus two placeholders.
        SpannableStringUtils.with(binding.lyInfo.tvSendUser)
                .append("发行商：")
                .setForegroundColor(getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append("占")
                .setForegroundColor(getResources().getColor(R.color.transparent))
                .append(gameInfoBean.getPublisher())
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary))
                .create();

        SpannableStringUtils.with(binding.lyInfo.tvLanguage)
                .append("语言：")
                .setForegroundColor(getResources().getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .append("占位")
                .setForegroundColor(getResources().getColor(R.color.transparent))
                .append(gameInfoBean.getLanguage())
                .setForegroundColor(getResources().getColor(R.color.text_color_secondary))
                .create();

        // Builds the price in three sizes: the amount at 18, "/天" at 14 and "起" at 12. A rent
        // price of 3 shows as "¥3/天起", a daily price marked as the starting price.
        SpannableStringUtils.with(binding.lyInfo.tvPrice)
                .append("¥" + gameInfoBean.getRent_price())
                .setForegroundColor(getResources().getColor(R.color.color_main))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
                .append("/天")
                .setForegroundColor(getResources().getColor(R.color.text_color_primary))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true)
                .append("起")
                .setForegroundColor(getResources().getColor(R.color.text_color_primary))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .create();


    }
}
