/*
 * Serializable cart line from the server. Prices arrive as strings, and type_price lists the price
 * options.
 */
package com.dalvano.nest_tree.common_entiy.shell.cart

import com.dalvano.nest_tree.common_entiy.shell.common.RentPriceEntity

import java.io.Serializable

/**
 * 购物车商品。type 0 未选租期，1 租赁，2 买断；start_time/end_time 为毫秒
 */
data class CartItemBean(
    var shop_cart_id: Int = 0,
    var game_id: Int = 0,
    var game_name: String? = "",
    var cover_url: String? = "",
    var is_official_chinese: Boolean = false,
    var status: Int = 0,
    var type: Int = 0,
    var start_date: String = "",
    var end_date: String = "",
    var start_time: Long = 0L,
    var end_time: Long = 0L,
    var rent_price: String = "0",
    var total_price: String = "0",
    var deposit_price: String = "0",
    var type_price: List<RentPriceEntity> = ArrayList()
) : Serializable {

    /**
     * True only for type 2, while 0 and 1 give false. The value is derived from type on each read,
     * so it follows later changes to type.
     */
    val isBuyForever: Boolean
        get() = type == 2
}
