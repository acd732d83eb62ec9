/*
 * Layers null-tolerant title bar access over getTitleBar: each setter writes to the bar only when
 * one is returned, and each getter yields null otherwise. Callers therefore need no null check
 * before the bar exists. createTitleBar walks a view tree to find the first TitleBar, and the
 * OnTitleBarListener click callbacks are overridden as empty defaults.
 */
package com.dalvano.nest_tree.lib_base.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * TitleBar监听
 */
public interface TitleBarAction extends OnTitleBarListener {
    /**
     * 设置TitleBar左标题
     */
    default void setLeftTitle(CharSequence text) {
        // Every setter follows this pattern: a null bar turns the call into a no-op, so a title
        // set before the bar exists is silently dropped.
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setLeftTitle(text);
        }
    }

    /**
     * 设置TitleBar标题
     */
    default void setTitle(@StringRes int id) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            // Passes the string id straight to the bar, whereas the int setters for the left and
            // right titles go through the *Res methods.
            bar.setTitle(id);
        }
    }

    /**
     * 设置TitleBar标题
     */
    default void setTitle(CharSequence text) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setTitle(text);
        }
    }

    /**
     * 设置TitleBar右标题
     */
    default void setRightTitle(CharSequence text) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setRightTitle(text);
        }
    }

    /**
     * 设置TitleBar左图标
     */
    default void setLeftIcon(Drawable drawable) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setLeftIcon(drawable);
        }
    }

    /**
     * 设置TitleBar右图标
     */
    default void setRightIcon(Drawable drawable) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setRightIcon(drawable);
        }
    }

    /**
     * 设置TitleBar左标题
     */
    default void setLeftTitleRes(int id) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setLeftTitle(id);
        }
    }

    /**
     * 设置TitleBar右标题
     */
    default void setRightTitleRes(int id) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setRightTitle(id);
        }
    }

    /**
     * 设置TitleBar左图标
     */
    default void setLeftIconRes(int id) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setLeftIcon(id);
        }
    }

    /**
     * 设置TitleBar右图标
     */
    default void setRightIconRes(int id) {
        TitleBar bar = getTitleBar();
        if (bar != null) {
            bar.setRightIcon(id);
        }
    }

    /**
     * 点击回调
     */
    @Override
    default void onTitleClick(View v) {
    }

    /**
     * 点击回调
     */
    @Override
    default void onLeftClick(View v) {
    }

    /**
     * 点击回调
     */
    @Override
    default void onRightClick(View v) {
    }

    /**
     * 获取TitleBar左标题
     */
    default CharSequence getLeftTitle() {
        TitleBar bar = getTitleBar();
        // Returns null when no bar is available; otherwise it returns whatever the bar itself
        // reports.
        return bar == null ? null : bar.getLeftTitle();
    }

    /**
     * 获取TitleBar右标题
     */
    default CharSequence getRightTitle() {
        TitleBar bar = getTitleBar();
        return bar == null ? null : bar.getRightTitle();
    }

    /**
     * 获取TitleBar左图标
     */
    @Nullable
    default Drawable getLeftIcon() {
        TitleBar bar = getTitleBar();
        return bar == null ? null : bar.getLeftIcon();
    }

    /**
     * 获取TitleBar右图标
     */
    @Nullable
    default Drawable getRightIcon() {
        TitleBar bar = getTitleBar();
        return bar == null ? null : bar.getRightIcon();
    }

    /**
     * 创建TitleBar
     */
    default TitleBar createTitleBar(ViewGroup parent) {
        // Nothing is constructed here: a depth-first, pre-order search of the view tree returns
        // the first TitleBar it finds. The result is null for a null parent or for a tree without
        // a TitleBar.
        if (parent == null) {
            return null;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            // Each child is checked and fully searched before its next sibling. For children [a
            // LinearLayout holding bar A, bar B], the result is A.
            if (view instanceof ViewGroup) {
                TitleBar titleBar = createTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 获取TitleBar
     */
    @Nullable
    TitleBar getTitleBar();

    /**
     * An int argument selects this overload and the three below over the CharSequence and Drawable
     * ones, so the value is treated as a resource id and reaches the matching *Res method.
     */
    default void setLeftTitle(int id) {
        setLeftTitleRes(id);
    }

    default void setRightTitle(int id) {
        setRightTitleRes(id);
    }

    default void setLeftIcon(int id) {
        setLeftIconRes(id);
    }

    default void setRightIcon(int id) {
        setRightIconRes(id);
    }
}
