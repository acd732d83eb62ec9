package com.dalvano.nest_tree.common.api.slipcase.impl

/**
 * slipcase 购物车接口（暂无调用）
 */
interface ShoppingCartApi
