/*
 * Retrofit calls for a recovery order's detail and its logistics info. Each one POSTs its params
 * as URL query parameters, with an optional signature header and the header domain: slipcase, and
 * emits the reply as BaseEntity<Any>.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * slipcase 域的回收单与物流接口
 */
@JvmSuppressWildcards
interface RecoveryApi {
    companion object {
        const val orderDetailPath = "/api/recovery/order/detail"
        const val logisticsInfoPath = "/api/logistics/info"
    }

    /**
     * 回收订单详情
     */
    @Headers("domain:slipcase")
    @POST(orderDetailPath)
    fun getRecoveryDetail(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 物流信息
     */
    @Headers("domain:slipcase")
    @POST(logisticsInfoPath)
    fun getLogisticsInfo(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
