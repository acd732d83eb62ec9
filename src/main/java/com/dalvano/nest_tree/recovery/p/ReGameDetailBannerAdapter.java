/*
 * Feeds a list of strings to a Banner as images. onCreateHolder inflates the single-image item
 * layout and records the parent's Context. onBindView then uses that Context with Glide to load
 * each string into the holder's ImageView, showing a tenth-size thumbnail first. Binding therefore
 * depends on onCreateHolder having run at least once for this adapter.
 */
package com.dalvano.nest_tree.recovery.p;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.recovery.R;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 类说明：游戏详情界面轮播图Adapt
 */
public class ReGameDetailBannerAdapter extends BannerAdapter<String, ReGameDetailBannerAdapter.BannerViewHolder> {

    /**
     * Null until the first onCreateHolder call, and overwritten with the parent's Context on each
     * later call.
     */
    private Context context;

    public ReGameDetailBannerAdapter(List<String> mDatas) {
        super(mDatas);

    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).thumbnail(0.1f).into(holder.bannerImage);

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_game_detail, parent, false);
        context = parent.getContext();
        return new BannerViewHolder(view);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            bannerImage = view.findViewById(R.id.image);
        }
    }
}
