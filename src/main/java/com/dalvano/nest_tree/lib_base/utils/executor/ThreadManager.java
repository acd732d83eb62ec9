/*
 * Holds one lazily created background executor that the whole process shares. getThreadPool and
 * getPool return it, and ThreadPoolManager also sends its tasks there. The pool's size comes from
 * the processor count at first use.
 */
package com.dalvano.nest_tree.lib_base.utils.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池管理
 */
public final class ThreadManager {

    private static ThreadPool threadPool;

    private ThreadManager() {
    }

    /**
     * The shared background pool.
     */
    public static synchronized ThreadPool getThreadPool() {
        // The method is synchronized on the class, so the null check and the creation happen
        // together and concurrent first callers all get the same pool.
        if (threadPool == null) {
            int cores = Runtime.getRuntime().availableProcessors();
            // With 4 cores this gives 5 core threads, a maximum of 9, and a 1000 ms idle timeout
            // for threads above the core count.
            threadPool = new ThreadPool(cores + 1, cores * 2 + 1, 1000);
        }
        return threadPool;
    }

    public static ThreadPool getPool() {
        return getThreadPool();
    }

    public static class ThreadPool {
        private final ExecutorService executor;

        ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveMillis) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveMillis,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }

        public void execute(Runnable runnable) {
            // A null runnable is dropped quietly instead of reaching ThreadPoolExecutor.execute,
            // which would throw NullPointerException.
            if (runnable != null) {
                executor.execute(runnable);
            }
        }
    }
}
