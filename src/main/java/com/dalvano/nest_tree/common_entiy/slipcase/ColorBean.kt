package com.dalvano.nest_tree.common_entiy.slipcase

/**
 * 笔记分享卡片的配色
 */
class ColorBean {
    /**
     * 一组背景色与文字色（#RRGGBB）
     */
    data class DataBean(
        var back_color: String? = "",
        var font_color: String? = ""
    )
}
