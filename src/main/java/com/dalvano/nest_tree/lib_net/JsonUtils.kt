/*
 * Every parse goes through one shared Gson instance. fromJson, parseJson and parseObject are one
 * single-object parse under three names. parseList, fromJsonList and jsonToList share one list
 * parse, which builds the List<cls> type at run time so that Gson reads each item as cls rather
 * than as a generic map.
 */
package com.dalvano.nest_tree.lib_net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON 解析工具
 */
class JsonUtils {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

        @JvmStatic
        fun <T> parseJson(json: String?, cls: Class<T>): T = fromJson(json, cls)

        @JvmStatic
        fun <T> parseObject(json: String?, cls: Class<T>): T = fromJson(json, cls)

        /**
         * A JSON array of cls items; null JSON gives null.
         */
        @JvmStatic
        fun <T> parseList(json: String?, cls: Class<T>): MutableList<T> =
            gson.fromJson(json, TypeToken.getParameterized(MutableList::class.java, cls).type)

        @JvmStatic
        fun <T> fromJsonList(json: String?, cls: Class<T>): MutableList<T> = parseList(json, cls)

        @JvmStatic
        fun <T> jsonToList(json: String?, cls: Class<T>): MutableList<T> = parseList(json, cls)
    }
}
