/*
 * Declares the slipcase buyer-order endpoints: order list and detail, removal, buying again,
 * confirming receipt, logistics info and a management-list detail. Each POSTs its map as URL query
 * parameters with no body, tags the request with header domain set to slipcase, and sends the
 * signature header only when it is non-null. A null key or value in the map makes Retrofit throw
 * IllegalArgumentException when the call is built, despite the Any? type. Results arrive as
 * Observable<BaseEntity<Any>>, and with Retrofit's RxJava adapter the request runs only once
 * subscribed.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 我的购买 Retrofit 入口，统一收口订单列表、详情与履约动作接口。
 */
@JvmSuppressWildcards
interface MyBuyApi {
    /**
     * The values must be const because annotation arguments have to be compile-time constants.
     * orderDetailPath here points under the order path, unlike the constant of the same name in
     * RecoveryApi, which sits under recovery.
     */
    companion object {
        const val orderListPath = "/api/order/list"
        const val orderRemovePath = "/api/order/remove"
        const val confirmReceivingPath = "/api/order/confirm/receiving"
        const val repeatOrderPath = "/api/order/repeat"
        const val manageListDetailPath = "/api/order/manage/list/detail"
        const val orderDetailPath = "/api/order/detail"
        const val logisticsInfoPath = "/api/logistics/info"
    }

    /**
     * 获取订单列表
     */
    @Headers("domain:slipcase")
    @POST(orderListPath)
    fun orderList(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取订单详情
     */
    @Headers("domain:slipcase")
    @POST(orderDetailPath)
    fun orderDetail(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 删除订单
     */
    @Headers("domain:slipcase")
    @POST(orderRemovePath)
    fun removeOrder(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 订单再次购买
     */
    @Headers("domain:slipcase")
    @POST(repeatOrderPath)
    fun repeatOrder(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 确认收货
     */
    @Headers("domain:slipcase")
    @POST(confirmReceivingPath)
    fun confirmReceiving(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取物流信息
     */
    @Headers("domain:slipcase")
    @POST(logisticsInfoPath)
    fun logisticsInfo(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取管理列表详情
     */
    @Headers("domain:slipcase")
    @POST(manageListDetailPath)
    fun manageListDetail(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
