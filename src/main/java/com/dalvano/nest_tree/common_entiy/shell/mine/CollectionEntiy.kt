package com.dalvano.nest_tree.common_entiy.shell.mine

import com.dalvano.nest_tree.common_entiy.shell.common.RentPriceEntity

/**
 * 收藏的游戏（type 1 租赁，2 回收；status 1 有效）
 */
data class CollectionEntiy(
    var game_id: Int = 0,
    var game_name: String? = "",
    var cover_url: String? = "",
    var language: String = "",
    var tags: String? = "",
    var type: Int = 0,
    var status: Int = 0,
    var rent_price: String = "",
    var recover_price: String? = "",
    var recovery_status: Int = 0,
    var type_price: List<RentPriceEntity> = ArrayList()
)
