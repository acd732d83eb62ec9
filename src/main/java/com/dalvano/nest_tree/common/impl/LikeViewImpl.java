/*
 * View callback through which a presenter delivers one page of guess-you-like books;
 * YouLikeFragment implements it.
 */
package com.dalvano.nest_tree.common.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

public interface LikeViewImpl extends IBaseView {
    /**
     * 展示猜你喜欢列表
     */
    void showLikeList(BookGuessLikeBean bookGuessLikeBeans);
}
