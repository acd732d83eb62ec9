/*
 * View contract through which NewProductPresenter delivers a parsed NewGoodsTopBean.
 */
package com.melvetix.gameplay.impl

import com.dalvano.nest_tree.common_entiy.shell.home.NewGoodsTopBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface NewProductImpl : IBaseView {

    fun showNewGoodsTop(newGoodsTopBean: NewGoodsTopBean)
}
