package com.dalvano.nest_tree.common_entiy.shell.cart

/**
 * 下单商品（购物车 id），序列化后放进 goods 参数
 */
data class CartID(
    var shop_cart_id: Int = 0
)
