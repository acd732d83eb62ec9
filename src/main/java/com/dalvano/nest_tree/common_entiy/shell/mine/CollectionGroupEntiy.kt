package com.dalvano.nest_tree.common_entiy.shell.mine

/**
 * 推荐/收藏游戏的一页
 */
data class CollectionGroupEntiy(
    var current_page: Int = 0,
    var data: List<CollectionEntiy>? = null,
    var to: Int = 0,
    var total: Int = 0
)
