/*
 * Result of the pre-order check. isSuccess holds only for code 200, which is also the default, so
 * an unfilled instance reads as success.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine

/**
 * 下单前检查：code 300 表示还有未支付的订单（data.id），msg 为提示
 */
data class CheckOrderBean(
    var code: Int = 200,
    var msg: String? = "",
    var data: Data = Data()
) {
    val isSuccess: Boolean
        get() = code == 200

    data class Data(
        var id: Int = 0
    )
}
