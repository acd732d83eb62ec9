// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): switches a target view between content and status pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View successView;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final List<Class<? extends Callback>> registered;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Class<? extends Callback>> registered) {
        this.successView = target;
        this.onReloadListener = onReloadListener;
        this.registered = registered;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current == null ? null : current.getClass();
    }

    public void showSuccess() {
        detachCurrent();
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        successView.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> status) {
        if (!registered.contains(status)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", status.getSimpleName()));
        }
        detachCurrent();
        Callback callback = callbacks.get(status);
        View view = views.get(status);
        if (callback == null) {
            try {
                callback = status.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            view = LayoutInflater.from(loadLayout.getContext()).inflate(callback.onCreateView(), loadLayout, false);
            Callback clicked = callback;
            view.setOnClickListener(v -> {
                if (!clicked.onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            loadLayout.addView(view);
            callbacks.put(status, callback);
            views.put(status, view);
        }
        for (View other : views.values()) {
            other.setVisibility(other == view ? View.VISIBLE : View.GONE);
        }
        view.bringToFront();
        successView.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        current = callback;
        callback.onAttach(view.getContext(), view);
    }

    private void detachCurrent() {
        if (current != null) {
            current.onDetach();
            current = null;
        }
    }
}
