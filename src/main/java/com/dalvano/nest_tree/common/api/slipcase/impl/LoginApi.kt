/*
 * Declares the slipcase login endpoints: fetching the mobile number for one-key login, one-key
 * login itself, requesting an SMS captcha and account login. All four POST their map as URL query
 * parameters with no body, send header domain set to slipcase, and send the signature header only
 * when it is non-null. Values are typed nullable, but Retrofit throws IllegalArgumentException for
 * a null key or value in a QueryMap, so null entries must be removed before calling.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 登录 Retrofit 入口，统一收口验证码、一键登录和账号登录接口
 */
@JvmSuppressWildcards
interface LoginApi {
    companion object {
        const val onekeyGetMobilePath = "/api/user/onekey/get/mobile"
        const val onekeyLoginPath = "/api/user/onekey/login"
        const val captchaPath = "/api/get/captcha"
        const val loginPath = "/api/user/login"
    }

    /**
     * 一键登录获取手机号
     */
    @Headers("domain:slipcase")
    @POST(onekeyGetMobilePath)
    fun onekeyGetMobile(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 一键登录
     */
    @Headers("domain:slipcase")
    @POST(onekeyLoginPath)
    fun onekeyLogin(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 获取短信验证码
     */
    @Headers("domain:slipcase")
    @POST(captchaPath)
    fun getCaptcha(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>

    /**
     * 提交登录
     */
    @Headers("domain:slipcase")
    @POST(loginPath)
    fun login(
        @QueryMap params: Map<String, Any?>,
        @Header("signature") signature: String?
    ): Observable<BaseEntity<Any>>
}
