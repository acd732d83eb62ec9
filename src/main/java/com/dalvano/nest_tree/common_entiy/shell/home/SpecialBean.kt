/*
 * Game holds one page of the topic's games. data stays null until a page is set, while the
 * counters default to 0.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

/**
 * 专题：专题信息与其游戏（分页）
 */
data class SpecialBean(
    var info: Info = Info(),
    var game: Game = Game()
) {
    data class Info(
        var title: String? = "",
        var introduce: String? = "",
        var image: String? = ""
    )

    data class Game(
        var current_page: Int = 0,
        var data: ArrayList<GameInfoBean>? = null,
        var to: Int = 0,
        var total: Int = 0
    )
}
