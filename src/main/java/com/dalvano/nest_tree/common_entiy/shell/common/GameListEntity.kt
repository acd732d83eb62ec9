/*
 * One page of game results, holding its items with the page bounds and the total count.
 */
package com.dalvano.nest_tree.common_entiy.shell.common

data class GameListEntity(
    var current_page: Int,
    var `data`: List<GameItemtEntity>,
    var from: Int,
    var last_page: Int,
    var per_page: String,
    var to: Int,
    var total: Int
)
