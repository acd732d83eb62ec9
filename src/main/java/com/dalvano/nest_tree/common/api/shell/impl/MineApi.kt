/*
 * Declares the Retrofit calls behind the personal section: receive addresses, order pre-check,
 * collections, FAQ, feedback, orders and refunds, profile edits, ali login info and linked
 * accounts. Most methods are plain POSTs with query parameters and an optional signature header.
 * sendFeedback and editUserInfoWithImage are multipart, so their files travel in the body while
 * the ordinary params still go in the query string. Every method returns BaseEntity<Any>, leaving
 * the caller to interpret the payload.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * 我的模块相关接口声明
 */
@JvmSuppressWildcards
interface MineApi {

    /**
     * Like every method here, a null signature drops the header instead of sending an empty value.
     * The request is sent anew on each subscription to the returned Observable.
     */
    @Headers("domain:shell")
    @POST(receiveAddressListUrl)
    fun fetchReceiveAddressList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(placeOrderCheckUrl)
    fun checkPlaceOrder(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(receiveAddressCreateUrl)
    fun createReceiveAddress(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(receiveAddressDeleteUrl)
    fun deleteReceiveAddress(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(receiveAddressDetailUrl)
    fun fetchReceiveAddressDetail(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(receiveAddressEditUrl)
    fun editReceiveAddress(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(collectListUrl)
    fun fetchCollectList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Uses the same path as HomeApi.removeGameFromCollection, so either interface can remove a
     * collected game.
     */
    @Headers("domain:shell")
    @POST(collectRemoveUrl)
    fun removeCollection(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(faqListUrl)
    fun fetchFaqList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @Multipart
    @POST(feedbackUrl)
    fun sendFeedback(
        @QueryMap params: Map<String, Any>,
        @Header(value = "signature") signature: String?,
        @Part parts: MutableList<MultipartBody.Part>
    ): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderListUrl)
    fun fetchOrderList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderDetailUrl)
    fun fetchOrderDetail(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderBackListUrl)
    fun fetchOrderBackList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderBackDetailUrl)
    fun fetchOrderBackDetail(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * These order actions and subtractOrderSurplus share one shape. Nothing here validates the
     * map, so a missing or misnamed key reaches the server unchanged, and only the BaseEntity
     * reply can signal the problem.
     */
    @Headers("domain:shell")
    @POST(confirmReceivingUrl)
    fun confirmReceiving(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderCancelUrl)
    fun cancelOrder(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(surplusSubUrl)
    fun subtractOrderSurplus(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Posts to /api/order/back itself, the root of the order/back paths; the list, detail and
     * cancel variants are separate methods.
     */
    @Headers("domain:shell")
    @POST(orderBackUrl)
    fun fetchOrderRefund(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Shares userInfoEditUrl with editUserInfoWithImage, but this variant sends no body, so only
     * the query params reach the server.
     */
    @Headers("domain:shell")
    @POST(userInfoEditUrl)
    fun editUserInfo(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Retrofit reads the annotations rather than parameter order, so img sitting before signature
     * is harmless. img is non-null, so the multipart body always has at least one part.
     */
    @Headers("domain:shell")
    @Multipart
    @POST(userInfoEditUrl)
    fun editUserInfoWithImage(@QueryMap params: Map<String, Any>, @Part img: MultipartBody.Part, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(aliLoginInfoUrl)
    fun fetchAliLoginInfo(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(otherAccountUrl)
    fun fetchOtherAccounts(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(otherAccountAddUrl)
    fun addOtherAccount(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * accountRemoveUrl sits under /api/user/account, not /api/user/other/account like the fetch
     * and add calls above.
     */
    @Headers("domain:shell")
    @POST(accountRemoveUrl)
    fun removeAccount(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(orderBackCancelUrl)
    fun cancelOrderBack(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    companion object {
        const val receiveAddressListUrl = "/api/user/receive/address/list"
        const val placeOrderCheckUrl = "/api/shop/place/order/check"
        const val receiveAddressCreateUrl = "/api/user/receive/address/create"
        const val receiveAddressDeleteUrl = "/api/user/receive/address/del"
        const val receiveAddressDetailUrl = "/api/user/receive/address/detail"
        const val receiveAddressEditUrl = "/api/user/receive/address/edit"
        const val collectListUrl = "/api/user/game/collect/list"
        const val collectRemoveUrl = "/api/user/game/collect/remove"
        const val userInfoEditUrl = "/api/user/info/edit"
        const val faqListUrl = "/api/faq/list"
        const val feedbackUrl = "/api/send/feedback"
        const val orderListUrl = "/api/order/list"
        const val orderBackListUrl = "/api/order/back/list"
        const val orderCancelUrl = "/api/order/cancel"
        const val orderBackCancelUrl = "/api/order/back/cancel"
        const val confirmReceivingUrl = "/api/order/confirm/receiving"
        const val surplusSubUrl = "/api/order/surplus/sub"
        const val aliLoginInfoUrl = "/api/ali/login/infostr"
        const val otherAccountUrl = "/api/user/other/account"
        const val otherAccountAddUrl = "/api/user/other/account/add"
        const val accountRemoveUrl = "/api/user/account/remove"
        const val orderDetailUrl = "/api/order/detail"
        const val orderBackDetailUrl = "/api/order/back/detail"
        const val orderBackUrl = "/api/order/back"
    }
}
