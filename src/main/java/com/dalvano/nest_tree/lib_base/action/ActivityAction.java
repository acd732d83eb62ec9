/*
 * Gives any component that can supply a Context and start an Intent shared helpers for getting the
 * current Activity and starting one by class. Each helper is routed through ActivityHelper with
 * the implementer passed in.
 */
package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.ActivityHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity相关
 */
public interface ActivityAction {
    /**
     * 获取Activity对象
     */
    default Activity getCurrentActivity() {
        return ActivityHelper.getCurrentActivity(this);
    }

    /**
     * 获取Context
     */
    Context getContext();

    /**
     * 跳转Activity
     *
     * @param cls             activity的Class对象
     */
    default void startActivityByClass(Class<? extends Activity> cls) {
        ActivityHelper.startActivityByClass(this, cls);
    }

    /**
     * 跳转Activity
     */
    void startActivity(Intent intent);

    /**
     * 获取Activity对象
     */
    default Activity getActivity() {
        // When a class already has a getActivity method, such as an androidx Fragment, Java's
        // inheritance rules make that class method win over this default.
        return getCurrentActivity();
    }

    /**
     * 跳转Activity
     */
    default void startActivity(Class<? extends Activity> cls) {
        startActivityByClass(cls);
    }
}
