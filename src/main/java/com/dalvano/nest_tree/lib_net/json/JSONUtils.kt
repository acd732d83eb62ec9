/*
 * Forwards to JsonUtils.parseList, so a JSON array becomes a mutable list of cls items.
 */
package com.dalvano.nest_tree.lib_net.json

import com.dalvano.nest_tree.lib_net.JsonUtils

/**
 * JSON 列表解析
 */
object JSONUtils {

    @JvmStatic
    fun <T> parseStringList(json: String?, cls: Class<T>): MutableList<T> = JsonUtils.parseList(json, cls)
}
