package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 一个热搜词
 */
data class HotSearchEntiy(
    var search_name: String? = ""
)
