package com.dalvano.nest_tree.lib_base.action;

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
    Activity getCurrentActivity();

    /**
     * 获取Context
     */
    Context getContext();

    /**
     * 跳转Activity
     *
     * @param cls             activity的Class对象
     */
    void startActivityByClass(Class<? extends Activity> cls);

    /**
     * 跳转Activity
     */
    void startActivity(Intent intent);
}
