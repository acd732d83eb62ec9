package com.dalvano.nest_tree.common_entiy.shell.home

/**
 * 游戏的一个发售平台
 */
data class PlatformTimeBean(
    var platform: String? = ""
)
