package com.dalvano.nest_tree.common_entiy.shell.mine

/**
 * 订单列表的一页
 */
data class OrderListBean(
    var current_page: Int = 0,
    var data: ArrayList<OrderDetailBean> = ArrayList(),
    var to: Int = 0,
    var total: Int = 0
)
