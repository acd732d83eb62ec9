/*
 * Presenter contract for attaching a context and a view, plus an onDestroy hook.
 */
package com.dalvano.nest_tree.common.impl;

import android.content.Context;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

public interface PresenterImpl {
    //关联上下文
    void attachContext(Context context);

    //关联View
    void attachView(IBaseView view);

    void onDestroy();
}
