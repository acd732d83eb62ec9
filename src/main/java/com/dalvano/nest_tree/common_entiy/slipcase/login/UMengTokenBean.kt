/*
 * Wraps the phone number the one-click login response returns under data.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.login

/**
 * 一键登录换取的手机号（data.mobile）
 */
data class UMengTokenBean(
    var data: Data? = null
) {
    data class Data(
        var mobile: String? = ""
    )
}
