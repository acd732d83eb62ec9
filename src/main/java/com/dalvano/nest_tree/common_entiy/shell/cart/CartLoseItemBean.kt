package com.dalvano.nest_tree.common_entiy.shell.cart

/**
 * 购物车里已失效的商品
 */
data class CartLoseItemBean(
    var cartItemBean: CartItemBean
)
