/*
 * A singleton that forwards each task to ThreadManager's process-wide pool, so tasks sent through
 * either class share one set of threads.
 */
package com.dalvano.nest_tree.lib_base.utils.executor;

/**
 * 线程池入口，共用 ThreadManager 的线程池
 */
public final class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        ThreadManager.getThreadPool().execute(runnable);
    }
}
