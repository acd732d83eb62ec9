package com.dalvano.nest_tree.common_entiy.shell.cart

import com.google.gson.annotations.SerializedName

/**
 * 下单/支付返回：微信支付参数（appid … sign）与支付宝订单串 pay；timestamp 为秒
 */
data class CreateOrderBean(
    var order_id: String = "",
    var timestamp: String = "0",
    var appid: String? = "",
    var partnerid: String? = "",
    var prepayid: String? = "",
    var noncestr: String? = "",
    @SerializedName("package")
    var packageX: String? = "",
    var sign: String? = "",
    var pay: String? = ""
)
