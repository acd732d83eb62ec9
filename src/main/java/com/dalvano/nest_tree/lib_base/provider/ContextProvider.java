/*
 * Holds the Application in a static singleton so that code without a Context can reach one. init
 * must run first, and every getter returns null before it does. getContext and getAppContext both
 * return that same application, while getCurrentActivity delegates to ActivityManager's top
 * activity.
 */
package com.dalvano.nest_tree.lib_base.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvano.nest_tree.lib_base.manager.ActivityManager;

/**
 * Application Context 提供者，由 Application 在 onCreate 中 init
 */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    private Application application;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context getAppContext() {
        return application;
    }

    /**
     * 当前栈顶 Activity
     */
    public Activity getCurrentActivity() {
        return ActivityManager.getTopActivity();
    }
}
