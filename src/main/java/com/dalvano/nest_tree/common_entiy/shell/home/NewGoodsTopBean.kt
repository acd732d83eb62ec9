/*
 * Both parts default to empty instances, so info and content are non-null after construction from
 * Kotlin.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

/**
 * 新品推荐：顶部信息与主推游戏（content 为游戏介绍的 HTML）
 */
data class NewGoodsTopBean(
    var info: Info = Info(),
    var content: Content = Content()
) {
    data class Info(
        var title: String? = "",
        var image: String? = ""
    )

    data class Content(
        var game_id: Int = 0,
        var rent_price: String? = "",
        var language: String = "",
        var tags: String? = "",
        var content: String? = ""
    )
}
