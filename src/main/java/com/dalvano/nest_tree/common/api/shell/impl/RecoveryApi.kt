/*
 * Declares the Retrofit endpoints for the recovery flow: logistics address, placing, listing,
 * viewing, cancelling and confirming orders, and paying for a send-back. Every method POSTs to a
 * fixed path with its map sent as URL query parameters and no body, and carries the header domain
 * set to shell. The signature header is sent only when the argument is non-null, since Retrofit
 * skips null header values. Results come back as Observable<BaseEntity<Any>>, so callers convert
 * the payload themselves. @JvmSuppressWildcards keeps Map<String, Any> from gaining a wildcard in
 * the JVM signature, which Retrofit rejects for parameter types.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 回收相关 Retrofit 入口，统一收口物流地址、回收单、寄回支付等接口
 */
@JvmSuppressWildcards
interface RecoveryApi {
    /**
     * The paths are const because annotation arguments must be compile-time constants. The leading
     * slash makes Retrofit resolve each path against the host root, so any path segment in the
     * base URL is dropped.
     */
    companion object {
        const val logisticsAddressPath = "/api/recovery/logistics/address"
        const val placeOrderPath = "/api/recovery/place/order"
        const val placeOrderListPath = "/api/recovery/place/order/list"
        const val orderDetailPath = "/api/recovery/order/detail"
        const val orderCancelPath = "/api/recovery/order/cancel"
        const val orderConfirmPath = "/api/recovery/order/confirm"
        const val sendBackPayPath = "/api/recovery/order/send/back/pay"
    }

    /**
     * 获取回收物流地址
     */
    @Headers("domain:shell")
    @POST(logisticsAddressPath)
    fun logisticsAddress(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 提交回收订单
     */
    @Headers("domain:shell")
    @POST(placeOrderPath)
    fun placeOrder(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 回收订单列表
     */
    @Headers("domain:shell")
    @POST(placeOrderListPath)
    fun placeOrderList(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 回收订单详情
     */
    @Headers("domain:shell")
    @POST(orderDetailPath)
    fun orderDetail(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 取消回收订单
     */
    @Headers("domain:shell")
    @POST(orderCancelPath)
    fun cancelOrder(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 确认回收订单
     */
    @Headers("domain:shell")
    @POST(orderConfirmPath)
    fun confirmOrder(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 回收订单寄回支付
     */
    @Headers("domain:shell")
    @POST(sendBackPayPath)
    fun sendBackPay(
        @QueryMap params: Map<String, Any>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
