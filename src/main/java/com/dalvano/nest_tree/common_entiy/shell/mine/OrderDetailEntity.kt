package com.dalvano.nest_tree.common_entiy.shell.mine

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean

/**
 * 回收订单详情（status 1 待寄出 … 5 已完成）
 */
data class OrderDetailEntity(
    var id: Int = 0,
    var recovery_number: String? = "",
    var status: Int = 0,
    var game: ArrayList<GameInfoBean>? = null,
    var estimate_price: String? = "",
    var actual_price: String? = "",
    var express_number: String? = "",
    var date: String? = "",
    var time_slot: String? = "",
    var message: String? = "",
    var cancel_reason: String? = "",
    var created_at: String? = "",
    var send_time: String? = "",
    var examine_time: String? = "",
    var finish_time: String? = ""
)
