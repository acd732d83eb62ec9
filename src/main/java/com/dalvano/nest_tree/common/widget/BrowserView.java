/*
 * WebView subclass with JavaScript, DOM storage and wide viewport preset. Once setLifecycleOwner
 * registers it, the owner's events drive pause, resume and teardown. The client setters accept
 * only the nested client types.
 */
package com.dalvano.nest_tree.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 浏览器 WebView：跟随生命周期暂停、恢复和销毁
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        // Delegates so that both constructors apply the same settings.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lets pages zoom out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Must be called for the lifecycle handling below to run; without it the view is never
        // paused or destroyed automatically.
        owner.getLifecycle().addObserver(this);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed first so the destroyed view receives no further events.
            // destroy comes last because the WebView is unusable afterwards.
            source.getLifecycle().removeObserver(this);
            stopLoading();
            destroy();
        }
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {
        protected final BrowserView browserView;

        public BrowserChromeClient(BrowserView browserView) {
            this.browserView = browserView;
        }
    }
}
