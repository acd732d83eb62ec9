package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 猜你喜欢的一本书
 */
data class BookGuessLikeDataBean(
    var id: Int = 0,
    var book_name: String? = "",
    var image: String? = ""
)
