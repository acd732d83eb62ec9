package com.dalvano.nest_tree.common_entiy.shell.mine

/**
 * 绑定的收款账号；ali_user_id 为空表示未绑定支付宝
 */
data class AccountBindEntity(
    var ali_user_id: String? = ""
)
