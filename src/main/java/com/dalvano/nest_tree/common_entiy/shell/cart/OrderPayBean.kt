/*
 * Mutable Serializable holder filled field by field. Every field starts empty, 0 or false, so an
 * unfilled instance has isCreateOrder false.
 */
package com.dalvano.nest_tree.common_entiy.shell.cart

import java.io.Serializable

/**
 * 支付页的下单参数。isCreateOrder 为 true 时订单已存在（order_id、create_time），只需再次支付
 */
class OrderPayBean : Serializable {
    var addressee: String = ""
    var region: String = ""
    var detail_address: String = ""
    var mobile: String = ""
    var order_type: String = ""
    var total_price: String = ""
    var price: String = ""
    var deposit_price: String = ""
    var freight_price: String = ""
    var pay_type: String = ""
    var message: String = ""
    var goods: String = ""
    /**
     * Unlike end_date, start_date may be null.
     */
    var start_date: String? = null
    var end_date: String = ""
    var start_time: Long = 0L
    var end_time: Long = 0L
    var total_day: String = ""
    var isCreateOrder: Boolean = false
    var order_id: String = ""
    var create_time: String? = ""
}
