/*
 * Keeps an ordered list of live activities, fed by lifecycle callbacks, and answers which activity
 * is on top for code that has no Context of its own. Created and resumed activities move to the
 * end of the list and destroyed ones leave it, so the last element is the most recently resumed
 * live activity. The static finish helpers and runOnUiThread all go through that list. The list
 * stays empty until the singleton is registered with the Application.
 */
package com.dalvano.nest_tree.lib_base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理。The Application registers getInstance() with
 * registerActivityLifecycleCallbacks; the last created or resumed activity is the top one.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Ordered from oldest to newest by last create or resume; each activity appears at most once
     * because every add is preceded by a remove.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * 栈顶 Activity，没有时为 null
     */
    @Nullable
    public static Activity getTopActivity() {
        List<Activity> list = INSTANCE.activities;
        // An empty list gives null, for example before the first onCreate or after the last
        // activity is destroyed.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * 栈顶 Activity 的 Context，没有时为 null
     */
    @Nullable
    public static Context getContext() {
        // Returns the activity itself rather than the application context, so a caller that keeps
        // the result keeps that activity.
        return getTopActivity();
    }

    /**
     * 关闭栈顶 Activity
     */
    public static void finishCurrentActivity() {
        Activity activity = getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭指定类型的所有 Activity
     */
    public static void finishActivity(Class<? extends Activity> clazz) {
        // Iterates over a copy, so callbacks that change the list during the loop cannot disturb
        // it. The class must match exactly, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭所有 Activity
     */
    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭所有 Activity
     */
    public void finish() {
        finishAllActivities();
    }

    /**
     * Runs the runnable on the main thread through the top activity; does nothing without one.
     */
    public void runOnUiThread(Runnable runnable) {
        Activity activity = getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Remove then add moves an activity that is already tracked to the end instead of listing
        // it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
