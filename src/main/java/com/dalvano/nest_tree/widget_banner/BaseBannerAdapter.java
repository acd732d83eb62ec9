/*
 * Turns a list of items into RecyclerView pages for a banner. When looping is on and there are at
 * least two items, it reports a fixed large count and maps each adapter position back to a data
 * index through BannerUtils.getRealPosition. Subclasses supply a layout per view type and fill
 * each page in onBindItem, and clicks go to an optional page-click listener with the mapped index.
 * setData and setLooping change what getItemCount reports but do not notify the RecyclerView
 * themselves.
 */
package com.dalvano.nest_tree.widget_banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.widget_banner.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>>{

    public List<T> data = new ArrayList<>();

    private BannerViewPager.OnPageClickListener pageClickListener;

    /**
     * Item count reported while looping, so paging can run on long past the real data size.
     */
    public static final int LOOP_COUNT = 1000;
    //是否循环
    private boolean looping;

    public void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    public BaseViewHolder<T> createHolder(@NonNull ViewGroup parent, View view, int viewType) {
        return new BaseViewHolder<>(view);
    }

    public abstract void onBindItem(BaseViewHolder<T> holder, T data, int realPosition, int size);

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null argument leaves the current items unchanged. Otherwise the items are copied into this
     * adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setData(List<? extends T> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    public int getRealItemCount() {
        return data.size();
    }

    @Override
    public final int getItemCount() {
        // Looping needs at least two items. For example, 3 items with looping on report 1000
        // pages, while 1 item reports 1 either way.
        if (!isLooping() || getRealItemCount() <= 1) {
            return getRealItemCount();
        } else {
            return LOOP_COUNT;
        }
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder<T> holder = createHolder(parent, itemView, viewType);
        return holder;
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = BannerUtils.getRealPosition(position, getRealItemCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageClickListener != null) {
                    // The index is worked out again at click time with the current data size, not
                    // taken from the value computed during binding.
                    pageClickListener.onPageClick(v, BannerUtils.getRealPosition(position, getRealItemCount()));
                }
            }
        });
        // data.get needs realPosition to be a valid index into the current list.
        onBindItem(holder, data.get(realPosition), realPosition, getRealItemCount());
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is chosen from the mapped data index, so every looped copy of an item uses
        // the same layout.
        return getItemType(BannerUtils.getRealPosition(position, getRealItemCount()));
    }

    public int getItemType(int realPosition) {
        return 0;
    }
}
