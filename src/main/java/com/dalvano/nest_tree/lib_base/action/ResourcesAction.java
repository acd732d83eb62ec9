package com.dalvano.nest_tree.lib_base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * 资源相关
 */
public interface ResourcesAction {
    /**
     * These signatures match Context and Fragment methods, so activities and fragments satisfy
     * them without writing extra code.
     */
    Context getContext();

    Resources getResources();

    /**
     * 得到字符串
     */
    String getString(@StringRes int id);

    /**
     * 得到字符串
     */
    String getString(@StringRes int id, Object... args);

    /**
     * 获取Drawable
     */
    Drawable obtainDrawable(@DrawableRes int id);

    /**
     * 得到颜色
     */
    @ColorInt
    int getColor2(@ColorRes int id);

    /**
     * 获取指定类型的对象
     */
    <S> S createInstance(@NonNull Class<S> aClass);
}
