/*
 * Declares the Retrofit calls for the cart and checkout flow: listing, deleting and editing cart
 * goods, then freight, order placement and payment. Each method POSTs to a fixed path with its
 * params as a query string, a static domain header and an optional signature header. It returns a
 * cold Observable that sends the request again on each subscription.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 购物车模块相关接口声明
 */
@JvmSuppressWildcards
interface CartApi {

    @Headers("domain:shell")
    @POST(cartListUrl)
    fun listCart(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(cartDeleteUrl)
    fun deleteCartItems(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(cartEditGoodsUrl)
    fun editCartGoods(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(freightUrl)
    fun fetchFreight(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(placeOrderUrl)
    fun placeOrder(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(payOrderUrl)
    fun payOrder(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Annotation arguments must be compile-time constants, hence const val. The leading slash
     * makes each path resolve from the host root, dropping any path already in the base URL.
     */
    companion object {
        const val cartListUrl = "/api/shop/cart/list"
        const val cartDeleteUrl = "/api/shop/cart/del"
        const val cartEditGoodsUrl = "/api/shop/cart/edit/goods"
        const val freightUrl = "/api/shop/freight"
        const val placeOrderUrl = "/api/shop/place/order"
        const val payOrderUrl = "/api/order/pay"
    }
}
