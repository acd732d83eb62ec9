/*
 * Declares the Retrofit calls for signing in: fetching the one-key mobile number, one-key login,
 * requesting a captcha and plain login. Each is a POST with query parameters and an optional
 * signature header.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 登录模块相关接口声明
 */
@JvmSuppressWildcards
interface LoginApi {

    /**
     * Like every method in this interface, a null signature omits the header. A non-2xx status
     * reaches the subscriber as an HttpException in onError rather than as a BaseEntity.
     */
    @Headers("domain:shell")
    @POST(oneKeyMobileUrl)
    fun fetchOneKeyMobile(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(captchaUrl)
    fun requestCaptcha(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(oneKeyLoginUrl)
    fun oneKeyLogin(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(userLoginUrl)
    fun login(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    companion object {
        const val oneKeyMobileUrl = "/api/user/onekey/get/mobile"
        const val oneKeyLoginUrl = "/api/user/onekey/login"
        const val captchaUrl = "/api/get/captcha"
        const val userLoginUrl = "/api/user/login"
    }
}
