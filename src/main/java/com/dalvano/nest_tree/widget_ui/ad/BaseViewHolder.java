/*
 * A view holder that looks up child views by id once and caches them, with chaining setters for
 * common properties. All setters go through get, so each id is searched in the item view at most
 * once while found.
 */
package com.dalvano.nest_tree.widget_ui.ad;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of GroupedRecyclerViewAdapter that caches its child views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; values live as long as this holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int viewId) {
        // A missing view is stored as null, so later calls search the item view again.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        // Throws if the id does not name a TextView or is not found.
        TextView view = get(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int color) {
        TextView view = get(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        get(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public BaseViewHolder setVisible(@IdRes int viewId, int visibility) {
        get(viewId).setVisibility(visibility);
        return this;
    }
}
