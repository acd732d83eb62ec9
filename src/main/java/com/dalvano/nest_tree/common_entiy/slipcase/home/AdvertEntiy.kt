package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 热搜词的一页
 */
data class AdvertEntiy(
    var data: ArrayList<HotSearchEntiy>? = null,
    var total: Int? = null
)
