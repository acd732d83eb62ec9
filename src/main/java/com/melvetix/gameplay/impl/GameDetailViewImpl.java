package com.melvetix.gameplay.impl;

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * Callbacks for the game detail screen: progress, loading and favorite state, errors and loaded
 * game info.
 */
public interface GameDetailViewImpl extends IBaseView {
    void showCartCount(int progress);

    void setLoading(boolean isLoading);

    void setFavorite(boolean isFavorite);

    void onError();

    void showGameInfo(GameInfoBean gameInfoBean);
}
