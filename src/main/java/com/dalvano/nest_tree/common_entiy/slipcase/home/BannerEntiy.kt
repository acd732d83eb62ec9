package com.dalvano.nest_tree.common_entiy.slipcase.home

/**
 * 首页轮播：type "1" 打开专题，"2" 打开新品，id 为专题 id
 */
data class BannerEntiy(
    var id: String? = "",
    var type: String? = "",
    @JvmField
    var image: String? = ""
)
