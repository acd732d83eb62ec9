/*
 * Declares the Retrofit calls for game search, game detail, reserve time and hot search, plus
 * recovery variants of search and detail that differ only in path. Every method sends its params
 * as query parameters on a POST with no body of its own. The reply is parsed into a BaseEntity
 * with an untyped payload, so callers must cast the data themselves.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 通用模块相关接口声明
 */
@JvmSuppressWildcards
interface CommonApi {

    /**
     * Map values are sent in their string form, and a null signature leaves the header off the
     * request entirely.
     */
    @Headers("domain:shell")
    @POST(gameSearchUrl)
    fun searchGames(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(recoveryGameSearchUrl)
    fun searchRecoveryGames(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(gameInfoUrl)
    fun fetchGameInfo(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(recoveryGameInfoUrl)
    fun fetchRecoveryGameInfo(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(reserveTimeUrl)
    fun fetchReserveTime(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(hotSearchUrl)
    fun fetchHotSearchGames(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    companion object {
        const val gameSearchUrl = "/api/game/search"
        const val recoveryGameSearchUrl = "/api/recovery/game/search"
        // This path and hotSearchUrl match the ones in HomeApi, so both interfaces reach the same
        // two endpoints.
        const val gameInfoUrl = "/api/game/info"
        const val recoveryGameInfoUrl = "/api/recovery/game/info"
        const val reserveTimeUrl = "/api/reserve/time"
        const val hotSearchUrl = "/api/game/hot/search"
    }
}
