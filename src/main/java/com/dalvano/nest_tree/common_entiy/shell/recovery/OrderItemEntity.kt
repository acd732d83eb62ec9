/*
 * Holds one page of recovery orders; per_page is a string, unlike the other paging counts.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

data class OrderItemEntity(
    val current_page: Int,
    val data: List<Data>,
    val from: Int,
    val last_page: Int,
    val per_page: String,
    val to: Int,
    val total: Int
)
