/*
 * Wraps a single game id as a one-field value object.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

data class GameEntity(
    var game_id: Int
)
