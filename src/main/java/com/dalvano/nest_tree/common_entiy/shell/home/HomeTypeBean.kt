package com.dalvano.nest_tree.common_entiy.shell.home

/**
 * 分类列表的一页
 */
data class HomeTypeBean(
    var current_page: Int? = null,
    var data: ArrayList<HomeTypeItemBean>? = null,
    var to: Int? = null,
    var total: Int? = null
)
