/*
 * Binds banner entries into image pages with a fixed aspect ratio. Each bind sizes the image view
 * from its measured width before the first draw. It then loads the entry's image as a bitmap and
 * passes it through the app's Glide instance, which crops and rounds it into the view.
 */
package com.melvetix.gameplay.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.widget_banner.BaseBannerAdapter;
import com.dalvano.nest_tree.widget_banner.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.gameplay.R;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends BaseBannerAdapter<BannerEntiy> {
    
    /**
     * Last width measured by a pre-draw listener. It is shared by all bound items and is only read
     * inside that listener.
     */
    private int pageWidth;
    
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_item_banner_layout;
    }
    
    @Override
    public void onBindItem(BaseViewHolder<BannerEntiy> holder, BannerEntiy data, int position, int pageSize) {
        AppCompatImageView imageView = holder.itemView.findViewById(R.id.iv_banner);
        // Height becomes width / 2.25 once the view has a width, so a 900 px wide image becomes
        // 400 px tall. The listener removes itself, so it runs once per bind, and returning true
        // lets the draw go ahead.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                pageWidth = imageView.getWidth();
                imageView.getLayoutParams().height = (int) (pageWidth / 2.25);
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // The first load only fetches the bitmap. The second request applies center crop, then 6
        // dp rounded corners converted to pixels with the display density, and sets the result on
        // the view.
        Glide.with(holder.itemView.getContext()).asBitmap().load(data.image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                GlideApp.with(holder.itemView.getContext()).asBitmap().load(resource).transform(
                        new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int) TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                                        holder.itemView.getContext().getResources().getDisplayMetrics()))))
                        .into(imageView);
            }
            
            @Override
            public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {
            
            }
        });
    
    }
    
}
