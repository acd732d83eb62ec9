/*
 * A RecyclerView holder that looks up child views by id and caches them, with shortcut setters for
 * text, images, colours, visibility and clicks. Setters guarded by instanceof do nothing when the
 * view has the wrong type. setBackgroundColor2, setBackgroundRes, setOnClickListener2 and
 * setVisible call the view directly, so a missing id throws a NullPointerException.
 * setImageBitmap2 casts without a check, so it also throws when the view is not an ImageView.
 */
package com.dalvano.nest_tree.widget_banner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Maps view id to view. Each id is searched in the item layout only on its first use.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Empty, and BaseBannerAdapter does not call it. Pages are bound through onBindItem instead.
     */
    @Deprecated
    public void bindData(T data, int position, int pageSize) {

    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        View view = views.get(viewId);
        // A failed lookup stores null, and that null is read as a miss next time, so ids missing
        // from the layout are searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is not checked here. A wrong type V only fails where the caller assigns or uses
        // the result.
        return (V) view;
    }

    public void setBackgroundColor2(int viewId, @ColorInt int color) {
        findViewById(viewId).setBackgroundColor(color);
    }

    public void setBackgroundRes(int viewId, @DrawableRes int backgroundRes) {
        findViewById(viewId).setBackgroundResource(backgroundRes);
    }

    public void setImageBitmap2(@IdRes int viewId, Bitmap bitmap) {
        ((ImageView) findViewById(viewId)).setImageBitmap(bitmap);
    }

    public void setImageDrawable2(@IdRes int viewId, Drawable drawable) {
        View imageView = findViewById(viewId);
        if (imageView instanceof ImageView) {
            ((ImageView) imageView).setImageDrawable(drawable);
        }
    }

    public void setImageRes(@IdRes int viewId, @DrawableRes int imageRes) {
        View defImage = findViewById(viewId);
        if (defImage instanceof ImageView) {
            ((ImageView) defImage).setImageResource(imageRes);
        }
    }

    public void setOnClickListener2(int viewId, View.OnClickListener clickListener) {
        findViewById(viewId).setOnClickListener(clickListener);
    }

    public void setTextRes(int viewId, @StringRes int textRes) {
        View textView = findViewById(viewId);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(textRes);
        }
    }

    public void setText2(int viewId, CharSequence text) {
        View textView = findViewById(viewId);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    public void setTextColor2(int viewId, @ColorInt int textColor) {
        View textView = findViewById(viewId);
        if (textView instanceof TextView) {
            ((TextView) textView).setTextColor(textColor);
        }
    }

    public void setTextColorRes(@IdRes int viewId, @ColorRes int textColorRes) {
        View textView = findViewById(viewId);
        if (textView instanceof TextView) {
            ((TextView) textView).setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));
        }
    }

    public void setVisible(@IdRes int viewId, int visible) {
        findViewById(viewId).setVisibility(visible);
    }
}
