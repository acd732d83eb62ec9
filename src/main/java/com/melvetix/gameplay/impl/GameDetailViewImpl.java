package com.melvetix.gameplay.impl;

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * Callbacks for the game detail screen: cart count, collect state, the game added to the cart,
 * errors and loaded game info.
 */
public interface GameDetailViewImpl extends IBaseView {
    void showCartCount(int count);

    void setCollected(boolean isCollect);

    void showAddedToCart(boolean isAdded);

    void onError();

    void showGameInfo(GameInfoBean gameInfoBean);
}
