package com.dalvano.nest_tree.mine.imp

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 购买订单列表Fragment ViewImpl
 */
interface OrderBuyTabImpl : IBaseView
