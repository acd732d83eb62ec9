/*
 * A frame layout that can lay a full-size white status panel over its content, holding an optional
 * icon and hint text, and reports taps on that panel as retries. The panel and its children are
 * created lazily on the first show or setter call by initStatusView, which every method that
 * touches them calls first. show and hide only change the panel's visibility; the panel stays
 * attached once created. The retry listener is read at click time, so it may be set before or
 * after the panel exists.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 状态布局：显示时盖住内容，展示图标与提示，点击可重试
 */
public class StatusLayout extends FrameLayout {

    /**
     * Null until first needed; iconView and hintView are created with it.
     */
    private LinearLayout statusView;
    private ImageView iconView;
    private TextView hintView;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Idempotent, so every setter and show may call it freely.
     */
    private void initStatusView() {
        if (statusView != null) {
            return;
        }
        statusView = new LinearLayout(getContext());
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(0xFFFFFFFF);
        // Clickable so touches on the panel are consumed and do not reach the content beneath.
        statusView.setClickable(true);
        iconView = new ImageView(getContext());
        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER);
        statusView.addView(iconView);
        statusView.addView(hintView);
        statusView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry(this);
            }
        });
        // Fills the layout so it covers all content while visible.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show() {
        initStatusView();
        // Moves the panel above children added after it was created.
        statusView.bringToFront();
        statusView.setVisibility(VISIBLE);
    }

    /**
     * Before the panel exists there is nothing to hide.
     */
    public void hide() {
        if (statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    /**
     * False both before creation and while hidden.
     */
    public boolean isShow() {
        return statusView != null && statusView.getVisibility() == VISIBLE;
    }

    public void setIcon(int id) {
        // An id of 0 maps to a null drawable, which hides the icon.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        initStatusView();
        iconView.setImageDrawable(drawable);
        // The icon takes no space when absent, so the hint centers alone.
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * There is no animation player here: the icon is hidden and only the hint shows.
     */
    public void setAnimResource(int id) {
        initStatusView();
        iconView.setVisibility(GONE);
    }

    public void setHint(int id) {
        // An id of 0 maps to null text, which hides the hint.
        setHint(id == 0 ? null : getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        initStatusView();
        hintView.setText(text);
        // Only null hides the hint; an empty string keeps it visible.
        hintView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
