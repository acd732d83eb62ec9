package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 订单详情接口
 */
interface OrderDetailImpl : IBaseView
