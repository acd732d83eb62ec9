/*
 * Holds one page of recommended games plus its paging counters; only per_page is a String.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

data class RecommedGroupEntiy(
    var current_page: Int,
    var data: MutableList<RecommedEntiy>,
    var from: Int,
    var last_page: Int,
    var per_page: String,
    var to: Int,
    var total: Int
)
