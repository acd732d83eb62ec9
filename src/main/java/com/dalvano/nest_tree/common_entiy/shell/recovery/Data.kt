/*
 * Holds one recovery order: its prices, tracking numbers, status and the list of games it covers.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean

data class Data(
    val actual_price: String,
    val estimate_price: String,
    val express_number: String,
    val game: ArrayList<GameInfoBean>,
    val id: Int,
    val num: String,
    val recovery_number: String,
    val status: Int
)
