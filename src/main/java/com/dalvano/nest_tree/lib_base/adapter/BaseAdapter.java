/*
 * Base RecyclerView adapter that resolves resources through the Context given at construction. It
 * hands binding and clicks to its inner ViewHolder: onBindViewHolder delegates to each holder's
 * onBindView, and every holder becomes its item view's click listener. Clicks are forwarded with
 * their position to the single OnItemClickListener set on the adapter, together with the
 * RecyclerView tracked between attach and detach.
 */
package com.dalvano.nest_tree.lib_base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.lib_base.action.ResourcesAction;

/**
 * RecyclerView 适配器基类：ViewHolder binds itself and reports item clicks.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ResourcesAction {

    private final Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Binding is left entirely to the holder; the adapter passes only the position.
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only the most recently attached RecyclerView is kept, and any detach clears it, so
        // getRecyclerView returns null before attach and after detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            // Every item view gets a click listener even when no adapter listener is set. The
            // adapter listener is looked up at click time, so setting it later still works.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition returns NO_POSITION (-1) while the item is being removed, so such
            // clicks are ignored.
            int position = getLayoutPosition();
            if (position >= 0 && itemClickListener != null) {
                itemClickListener.onItemClick(recyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
