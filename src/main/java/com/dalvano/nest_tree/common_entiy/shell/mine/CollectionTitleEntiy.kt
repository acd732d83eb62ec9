package com.dalvano.nest_tree.common_entiy.shell.mine

/**
 * 收藏列表失效分组的标题行
 */
data class CollectionTitleEntiy(
    var title: String = ""
)
