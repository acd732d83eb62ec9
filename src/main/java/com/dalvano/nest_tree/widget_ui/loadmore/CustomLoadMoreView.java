/*
 * Supplies the footer a list adapter shows while loading more rows: one inflated layout holds four
 * state views, and each getter finds its view by id in the footer's holder. The base class
 * switches between these four as the load state changes, so every id must exist in the layout.
 */
package com.dalvano.nest_tree.widget_ui.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvano.nest_tree.widget_ui.R;

/**
 * 列表加载更多的底部视图
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Inflated without attaching, because the RecyclerView adds item views itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_ui_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
