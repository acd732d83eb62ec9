/*
 * Pairs a game id with an integer pack value.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

data class PushGameEntity(
    var game_id: Int,
    var pack: Int
)
