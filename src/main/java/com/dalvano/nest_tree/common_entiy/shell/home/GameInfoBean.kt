/*
 * Serializable game record. The three getters below derive flags and a label from raw numeric
 * codes and are recomputed on every access.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

import com.dalvano.nest_tree.common_entiy.shell.common.RentPriceEntity

import java.io.Serializable

/**
 * 游戏信息：游戏详情、专题列表、订单商品（day_price/number）与回收单游戏（pack、估价、审核结果）共用
 */
data class GameInfoBean(
    var game_id: Int = 0,
    var game_name: String? = "",
    var title_in_english: String? = "",
    var cover_url: String? = "",
    var game_image_info: List<String> = ArrayList(),
    var detail: String? = "",
    var tags: String? = "",
    var language: String? = "",
    var platform_info: String? = "",
    var publisher: String? = "",
    var publish_time: String? = "",
    var rent_price: String? = "",
    var price: String? = "",
    var day_price: String = "0",
    var deposit_price: String? = "",
    var type_price: List<RentPriceEntity> = ArrayList(),
    var collect: Int = 0,
    var status: Int = 0,
    var stock: Int = 0,
    var number: Int = 0,
    var pack: Int = 0,
    var type: Int = 0,
    var remark: String? = "",
    var game_estimate_price: String? = "",
    var game_actual_price: String? = ""
) : Serializable {

    /**
     * Only collect == 1 counts as collected; 0 and any other value read false.
     */
    val isCollect: Boolean
        get() = collect == 1

    /**
     * 上架且有库存才能加入购物车
     */
    val isCanBuy: Boolean
        get() = status == 1 && stock > 0

    /**
     * pack 2 gives " 无原包装", and every other value, 0 included, gives " 原包装完好"; both strings start
     * with a space.
     */
    val packText: String
        get() = if (pack == 2) " 无原包装" else " 原包装完好"
}
