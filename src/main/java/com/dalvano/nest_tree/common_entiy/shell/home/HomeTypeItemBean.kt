package com.dalvano.nest_tree.common_entiy.shell.home

/**
 * 分类列表中的一个游戏；rent_price 为最低日租金
 */
data class HomeTypeItemBean(
    var game_id: Int = 0,
    var game_name: String? = "",
    var cover_url: String? = "",
    var language: String = "",
    var tags: String? = "",
    var rent_price: Double = 0.0
)
