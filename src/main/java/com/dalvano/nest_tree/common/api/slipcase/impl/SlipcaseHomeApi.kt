/*
 * Retrofit declarations for the slipcase home calls, each returned as an RxJava Observable that
 * does nothing until it is subscribed. The two POST calls send their params as URL query pairs
 * rather than a body, together with a fixed domain header and the caller's signature header.
 * downloadFile streams the raw body from any full URL.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * slipcase 首页接口：猜你喜欢、版本信息与安装包下载
 */
@JvmSuppressWildcards
interface SlipcaseHomeApi {
    companion object {
        const val guessLikePath = "/api/book/guess/like"
        const val appVersionPath = "/api/app/version"
    }

    /**
     * 猜你喜欢
     */
    @Headers("domain:slipcase")
    @POST(guessLikePath)
    fun fetchLikeBooks(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 应用版本信息
     */
    @Headers("domain:slipcase")
    @POST(appVersionPath)
    fun getAppVersion(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 下载文件（完整地址）
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
