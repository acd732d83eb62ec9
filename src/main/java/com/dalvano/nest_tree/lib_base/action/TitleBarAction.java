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
    void setLeftTitle(CharSequence text);

    /**
     * 设置TitleBar标题
     */
    void setTitle(@StringRes int id);

    /**
     * 设置TitleBar标题
     */
    void setTitle(CharSequence text);

    /**
     * 设置TitleBar右标题
     */
    void setRightTitle(CharSequence text);

    /**
     * 设置TitleBar左图标
     */
    void setLeftIcon(Drawable drawable);

    /**
     * 设置TitleBar右图标
     */
    void setRightIcon(Drawable drawable);

    /**
     * 设置TitleBar左标题
     */
    void setLeftTitleRes(int id);

    /**
     * 设置TitleBar右标题
     */
    void setRightTitleRes(int id);

    /**
     * 设置TitleBar左图标
     */
    void setLeftIconRes(int id);

    /**
     * 设置TitleBar右图标
     */
    void setRightIconRes(int id);

    /**
     * 点击回调
     */
    @Override
    void f(View v);

    /**
     * 点击回调
     */
    @Override
    void onLeftClick(View v);

    /**
     * 点击回调
     */
    @Override
    void onRightClick(View v);

    /**
     * 获取TitleBar左标题
     */
    CharSequence getLeftTitle();

    /**
     * 获取TitleBar右标题
     */
    CharSequence getRightTitle();

    /**
     * 获取TitleBar左图标
     */
    @Nullable
    Drawable getLeftIcon();

    /**
     * 获取TitleBar右图标
     */
    @Nullable
    Drawable getRightIcon();

    /**
     * 创建TitleBar
     */
    TitleBar createTitleBar(ViewGroup parent);

    /**
     * 获取TitleBar
     */
    @Nullable
    TitleBar getTitleBar();
}
