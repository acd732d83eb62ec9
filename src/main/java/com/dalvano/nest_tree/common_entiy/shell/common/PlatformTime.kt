/*
 * Pairs a platform name with its publish time, both kept as plain strings.
 */
package com.dalvano.nest_tree.common_entiy.shell.common

data class PlatformTime(
    var platform: String,
    var publishTime: String
)
