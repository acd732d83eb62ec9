/*
 * Binds each BookGuessLikeDataBean to an item_relatedrecommendations row. The title goes into
 * tv_title, and the image URL is loaded by Glide through a custom target. That target puts every
 * drawable it receives (loaded, failed or cleared) into the ImageView's background, not its image.
 * Clicks on the lin child view are registered once in the constructor and reach whatever
 * child-click listener the host sets on the adapter.
 */
package com.dalvano.nest_tree.common.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RelatedRecommendationsAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> {

    public RelatedRecommendationsAdapter(List<BookGuessLikeDataBean> data) {
        super(R.layout.item_relatedrecommendations, data);
        // Without this registration, taps on lin would not be reported to the adapter's item child
        // click listener.
        addChildClickViewIds(R.id.lin);  //监听lin控件的点击事件
    }

    @Override
    public void convert(BaseViewHolder helper, BookGuessLikeDataBean item) {
       ImageView imageView=helper.getView(R.id.img);
        helper.setText(R.id.tv_title,item.getBook_name());
        // Glide is started with the context from ContextProvider rather than one taken from the
        // row. ALL disk caching keeps both source and decoded data, the memory cache stays on, and
        // dontAnimate shows the result with no cross-fade.
        Glide.with(ContextProvider.getInstance().getContext()).load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The error drawable may be null, which removes any background left over
                        // from a recycled row.
                        imageView.setBackground(errorDrawable);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Clearing happens when the target is released, for example when the view
                        // is reused. The placeholder, possibly null, replaces the old picture so a
                        // recycled row does not keep a stale image.
                        imageView.setBackground(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                        imageView.setBackground(resource);
                    }
                });
    }
}
