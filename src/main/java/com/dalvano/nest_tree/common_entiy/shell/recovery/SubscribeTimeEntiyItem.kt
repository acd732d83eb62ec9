/*
 * Groups one day's time slots, as Item values, under a time label.
 */
package com.dalvano.nest_tree.common_entiy.shell.recovery

data class SubscribeTimeEntiyItem(
    /**
     * 每天的时间
     */
    var items: List<Item>,
    /**
     * 时间
     */
    var time: String
)
