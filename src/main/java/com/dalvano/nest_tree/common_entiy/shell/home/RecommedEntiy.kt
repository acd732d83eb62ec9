/*
 * Holds one recommended game: its cover, id, name, an integer is_official_chinese flag and its
 * tags.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

data class RecommedEntiy(
    var cover_name: String,
    var game_id: Int,
    var game_name: String,
    var is_official_chinese: Int,
    var tags: MutableList<String>
)
