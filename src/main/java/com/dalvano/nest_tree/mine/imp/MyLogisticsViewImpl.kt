/*
 * View contract receiving a possibly null list of logistics entries for display.
 */
package com.dalvano.nest_tree.mine.imp

import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 我的物流接口
 */
interface MyLogisticsViewImpl: IBaseView {
    fun showLogistics(response: List<LogisticsInfoBean>?)
}
