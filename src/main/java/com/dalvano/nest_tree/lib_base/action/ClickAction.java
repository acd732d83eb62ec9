package com.dalvano.nest_tree.lib_base.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * View点击相关
 */
public interface ClickAction extends View.OnClickListener {
    /**
     * 为多个View设置点击监听
     */
    void setClickListener(View.OnClickListener listener, View... views);

    /**
     * 通过id为多个View设置点击监听
     */
    void setClickListenerByIds(View.OnClickListener listener, @IdRes int... viewIds);

    /**
     * 设置是否可以点击
     */
    void setClickableByIds(@IdRes int... viewIds);

    <V extends View> V findViewById(@IdRes int id);

    /**
     * Redeclared from View.OnClickListener, so every implementer can itself be passed as a click
     * listener.
     */
    @Override
    void onClick(View v);

    void setClickable(View... viewId);
}
