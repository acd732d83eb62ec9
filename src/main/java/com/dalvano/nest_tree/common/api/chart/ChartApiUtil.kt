/*
 * Exposes the RecommedApi Retrofit service built against BASE_URL. The getter runs createApi on
 * every access instead of storing the result in a field.
 */
package com.dalvano.nest_tree.common.api.chart

import com.dalvano.nest_tree.common.api.chart.impl.RecommedApi
import com.dalvano.nest_tree.lib_net.RetrofitHelper

import kotlin.jvm.JvmStatic

/**
 * Chart 模块的Retrofit api 单例
 *
 */
object ChartApiUtil {
    /**
     * Shared by every API this object exposes.
     */
    private val BASE_URL = "https://backend.example/"

    /**获取Recommed模块的Retrofit 单例 */
    @JvmStatic
    val recommedApi: RecommedApi
        get() = RetrofitHelper.getInstance().createApi(BASE_URL, RecommedApi::class.java) as RecommedApi
}
