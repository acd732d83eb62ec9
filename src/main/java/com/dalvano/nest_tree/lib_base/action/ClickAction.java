/*
 * Makes the implementer a View.OnClickListener and adds ways to attach a listener to views given
 * directly or by id. Every path ends in ClickReporter, with the implementer passed as the first
 * argument.
 */
package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.ClickReporter;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * View点击相关
 */
public interface ClickAction extends View.OnClickListener {
    /**
     * 为多个View设置点击监听
     */
    default void setClickListener(View.OnClickListener listener, View... views) {
        ClickReporter.setClickListener(this, listener, views);
    }

    /**
     * 通过id为多个View设置点击监听
     */
    default void setClickListenerByIds(View.OnClickListener listener, @IdRes int... viewIds) {
        ClickReporter.setClickListenerByIds(this, listener, viewIds);
    }

    /**
     * 设置是否可以点击
     */
    default void setClickableByIds(@IdRes int... viewIds) {
        ClickReporter.setClickableByIds(this, viewIds);
    }

    <V extends View> V findViewById(@IdRes int id);

    @Override
    default void onClick(View v) {
        ClickReporter.onClick(this, v);
    }

    default void setClickable(View... viewId) {
        ClickReporter.setClickable(this, viewId);
    }

    /**
     * These four overloads are chosen by argument types. With a listener, ids go to
     * setClickListenerByIds and views go to setClickListener. Without one, ids go to
     * setClickableByIds and views go to setClickable.
     */
    default void setOnClickListener(View.OnClickListener listener, @IdRes int... ids) {
        setClickListenerByIds(listener, ids);
    }

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        setClickListener(listener, views);
    }

    default void setOnClickListener(@IdRes int... ids) {
        setClickableByIds(ids);
    }

    default void setOnClickListener(View... views) {
        setClickable(views);
    }
}
