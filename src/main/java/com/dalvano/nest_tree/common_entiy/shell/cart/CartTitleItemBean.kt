package com.dalvano.nest_tree.common_entiy.shell.cart

/**
 * 购物车失效商品分组的标题行
 */
class CartTitleItemBean
