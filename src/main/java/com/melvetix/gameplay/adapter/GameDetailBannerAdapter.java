/*
 * Adapts a list of image URLs for the youth banner, inflating one image layout per page and
 * loading each URL with Glide.
 */
package com.melvetix.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvetix.gameplay.R;

import java.util.List;

public class GameDetailBannerAdapter extends com.youth.banner.adapter.BannerAdapter<String, GameDetailBannerAdapter.BannerViewHolder> {
	
	/**
	 * Taken from the parent in onCreateHolder and reused in onBindView, so binding depends on a
	 * holder having been created first.
	 */
	private Context context;
	
	public GameDetailBannerAdapter(List<String> mDatas) {
		super(mDatas);
	}
	
	@Override
	public void onBindView(BannerViewHolder holder, String data, int position, int size) {
		// Loads a thumbnail at 10% of full size first, then the full image, into the holder's
		// view.
		Glide.with(context).load(data).thumbnail(0.1f).into(holder.imageView);
	}
	
	@Override
	public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_game_detail, parent, false);
		context = parent.getContext();
		return new BannerViewHolder(inflate);
	}
	
	public static class BannerViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		
		public BannerViewHolder(@NonNull View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.image);
		}
	}
}
