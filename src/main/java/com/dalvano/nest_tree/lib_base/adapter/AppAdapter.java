/*
 * Adds an owned item list to BaseAdapter. getItemCount, getItem and getData all read one internal
 * list, and setData copies the caller's list into it before a full refresh, so later changes to
 * the caller's list do not reach the adapter.
 */
package com.dalvano.nest_tree.lib_base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据列表的适配器
 */
public abstract class AppAdapter<T> extends BaseAdapter<AppAdapter<T>.ViewHolder> {

    private final List<T> data = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the live internal list, so editing it directly triggers no notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public abstract class ViewHolder extends BaseAdapter<AppAdapter<T>.ViewHolder>.ViewHolder {

        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
