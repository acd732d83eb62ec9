/*
 * Offers post, postDelayed, postAtTime, getHandler and callback removal as defaults that forward
 * to HandlerHelper with the implementer as the first argument. BaseFragment calls
 * removeAllCallbacks in onDestroy.
 */
package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.HandlerHelper;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler相关
 */
public interface HandlerAction {
    /**
     * Interface fields are implicitly public static final, so this single main-looper Handler is
     * shared by every implementer and is created when the interface is initialized.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 过一段时间获取Message
     */
    default boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerHelper.postDelayed(this, runnable, delayMillis);
    }

    /**
     * 在指定时间获取Message
     */
    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerHelper.postAtTime(this, runnable, uptimeMillis);
    }

    /**
     * 获取Handler
     */
    default Handler getHandler() {
        return HandlerHelper.getHandler(this);
    }

    /**
     * 立即获取Message
     */
    default boolean post(Runnable runnable) {
        return HandlerHelper.post(this, runnable);
    }

    /**
     * 移除消息
     */
    default void removeCallbacks(Runnable runnable) {
        HandlerHelper.removeCallbacks(this, runnable);
    }

    /**
     * 移除所有消息
     */
    default void removeAllCallbacks() {
        HandlerHelper.removeAllCallbacks(this);
    }
}
