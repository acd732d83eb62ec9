package com.dalvano.nest_tree.common.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.dalvano.nest_tree.widget_ui.StatusLayout;

/**
 * 状态页接口
 */
public interface StatusAction {

    /**
     * 当前显示的布局
     */
    StatusLayout getStatusLayout() ;

    /**
     * 显示加载中
     */
    void showLoading2();

    /**
     * 显示正在加载动画
     */
    void showRawAnimation(@RawRes int resId);

    /**
     * 显示空提示布局
     */
    void showEmpty();

    /**
     * 显示错误提示布局，通过资源id
     */
    void showLayoutWithResources(@DrawableRes int iconId, @StringRes int textId, View.OnClickListener listener);

    /**
     * 显示错误提示布局，通过文本
     */
    public void showLayoutWithText(Drawable drawable, CharSequence text, View.OnClickListener listener);

    /**
     * 显示错误提示布局
     */
    void showError(View.OnClickListener listener);

    /**
     * 显示内容布局
     */
    void showContent2();
}
