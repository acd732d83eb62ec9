// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): registry of status pages and the register entry point.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir loadSir;
    private final List<Class<? extends Callback>> callbacks = new ArrayList<>();

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target view (an Activity's content or a View with a parent) in a status layout.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("The target must be a View");
        }
        return new LoadService((View) target, onReloadListener, new ArrayList<>(callbacks));
    }

    public static class Builder {
        private final List<Callback> added = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            added.add(callback);
            return this;
        }

        public void commit() {
            LoadSir target = getDefault();
            target.callbacks.clear();
            for (Callback callback : added) {
                target.callbacks.add(callback.getClass());
            }
        }
    }
}
