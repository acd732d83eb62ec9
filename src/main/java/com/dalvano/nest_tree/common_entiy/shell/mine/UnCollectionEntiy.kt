package com.dalvano.nest_tree.common_entiy.shell.mine

/**
 * 取消收藏 入参
 */
data class UnCollectionEntiy(
    var cover_name: String? = "", // 游戏封面图
    var game_id: Int, // 游戏id
    var game_name: String? = "", // 游戏名
    var language: String? = "", // 标签语言
    var status: Int, // 游戏状态
    var tags: List<String>? = null, // 游戏标签
    var rent_price: String // 出租价格
)
