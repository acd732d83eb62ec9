package com.dalvano.nest_tree.lib_base.impl;

import android.view.View;

/**
 * Callbacks a page implements to switch between loading, content, empty and retry states.
 */
public interface INetView {
    void showLoading(View view);//显示正常时候的加载动画
    void showLoading2();//显示骨架屏
    void showError2();//显示骨架屏
    void showContent();//有数据
    void showEmpty();//空数据
    void showRetry();//网络错误，显示重试
}
