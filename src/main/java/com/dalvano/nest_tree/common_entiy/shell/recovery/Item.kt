/*
 * Describes one selectable time slot with its label, its timeout flag and its selection flag.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

data class Item(
    /**
     * 是否超时
     */
    var isOutTime: Boolean,
    /**
     * 是否选择
     */
    var check: Boolean,
    /**
     * 时间
     */
    var time_str: String
)
