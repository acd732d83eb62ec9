/*
 * Serializable holder of share-card text; every field is nullable and starts as an empty string.
 */
package com.dalvano.nest_tree.common_entiy.shell.home

import java.io.Serializable

/**
 * 分享卡片的游戏信息
 */
class ShareInfoBean : Serializable {
    var image: String? = ""
    var game_name: String? = ""
    var title_in_english: String? = ""
    var detail: String? = ""
    var gameType: String? = ""
    var platform: String? = ""
    var publish_time: String? = ""
    var publisher: String? = ""
    var language: String? = ""
}
