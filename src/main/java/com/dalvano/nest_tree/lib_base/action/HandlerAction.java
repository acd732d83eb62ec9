package com.dalvano.nest_tree.lib_base.action;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler相关
 */
public interface HandlerAction {
    /**
     * Implicitly static final. One Handler bound to the main looper is shared by all implementers,
     * so posted runnables always run on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 过一段时间获取Message
     */
    boolean postDelayed(Runnable runnable, long delayMillis);

    /**
     * 在指定时间获取Message
     */
    boolean postAtTime(Runnable runnable, long uptimeMillis);

    /**
     * 获取Handler
     */
    Handler getHandler();

    /**
     * 立即获取Message
     */
    boolean post(Runnable runnable);

    /**
     * 移除消息
     */
    void removeCallbacks(Runnable runnable);

    /**
     * 移除所有消息
     */
    void removeAllCallbacks();
}
