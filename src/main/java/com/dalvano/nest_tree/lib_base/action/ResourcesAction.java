/*
 * Declares the context, resource and string lookups an implementer must already have. It adds
 * drawable, color and instance helpers that forward to ResourcesHelper with the implementer.
 */
package com.dalvano.nest_tree.lib_base.action;

import base.app.core.action.helper.ResourcesHelper;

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
     * In BaseFragment these abstract methods, including both getString forms, are satisfied by the
     * androidx Fragment superclass.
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
    default Drawable obtainDrawable(@DrawableRes int id) {
        return ResourcesHelper.obtainDrawable(this, id);
    }

    /**
     * 得到颜色
     */
    @ColorInt
    default int getColor2(@ColorRes int id) {
        return ResourcesHelper.getColor2(this, id);
    }

    /**
     * 获取指定类型的对象
     */
    default <S> S createInstance(@NonNull Class<S> aClass) {
        // Generic over the requested class, so the result needs no cast at the call site.
        return ResourcesHelper.createInstance(this, aClass);
    }
}
