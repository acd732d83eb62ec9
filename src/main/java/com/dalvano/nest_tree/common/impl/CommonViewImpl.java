/*
 * View callback that receives an untyped response together with an int flag chosen by the sender.
 */
package com.dalvano.nest_tree.common.impl;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface CommonViewImpl extends IBaseView {
    /**
     * 通用展示
     */
    void showResult(@NotNull Object response, int flag);
}
