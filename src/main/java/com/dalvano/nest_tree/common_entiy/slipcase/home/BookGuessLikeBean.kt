package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 猜你喜欢的一页
 */
data class BookGuessLikeBean(
    var current_page: Int = 0,
    var data: List<BookGuessLikeDataBean> = ArrayList(),
    var last_page: Int = 0,
    var total: Int = 0
)
