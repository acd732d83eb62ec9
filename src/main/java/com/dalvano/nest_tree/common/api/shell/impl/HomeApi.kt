/*
 * Declares the Retrofit calls behind the home screen: type list, hot and special recommendations,
 * game info, collection add and remove, adding to the cart, and hot-search and related-search
 * lookups. All methods share one shape: a query map plus an optional signature header on a POST
 * that carries a static domain header. The caller builds and signs the params, and the server's
 * BaseEntity comes back with an untyped payload.
 */
package com.dalvano.nest_tree.common.api.shell.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 首页模块相关接口声明
 */
@JvmSuppressWildcards
interface HomeApi {

    @Headers("domain:shell")
    @POST(homeTypeListUrl)
    fun fetchHomeTypeList(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(collectAddUrl)
    fun addGameToCollection(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(hotRecommendUrl)
    fun fetchHotRecommend(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(specialRecommendUrl)
    fun fetchSpecialRecommend(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(specialRecommendDetailUrl)
    fun fetchSpecialRecommendDetail(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(gameInfoUrl)
    fun fetchGameInfoForHome(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(collectRemoveUrl)
    fun removeGameFromCollection(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(addShopCartUrl)
    fun addToShopCart(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(hotSearchUrl)
    fun fetchHotSearchKeywords(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    @Headers("domain:shell")
    @POST(searchRelationUrl)
    fun fetchSearchRelation(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * Targets collectAddUrl exactly like addGameToCollection, so the two calls send identical
     * requests.
     */
    @Headers("domain:shell")
    @POST(collectAddUrl)
    fun addGameToCollectionCopy(@QueryMap params: Map<String, Any>, @Header(value = "signature") signature: String?): Observable<BaseEntity<Any>>

    /**
     * gameInfoUrl and hotSearchUrl repeat paths from CommonApi, and collectRemoveUrl repeats
     * MineApi's. Changing one copy leaves the other pointing at the old endpoint.
     */
    companion object {
        const val homeTypeListUrl = "/api/home/type/list"
        const val collectAddUrl = "/api/user/game/collect/add"
        const val hotRecommendUrl = "/api/game/hot/recommend"
        const val specialRecommendUrl = "/api/game/special/recommend"
        const val specialRecommendDetailUrl = "/api/game/special/recommend/detail"
        const val gameInfoUrl = "/api/game/info"
        const val collectRemoveUrl = "/api/user/game/collect/remove"
        const val addShopCartUrl = "/api/add/shop/cart"
        const val hotSearchUrl = "/api/game/hot/search"
        const val searchRelationUrl = "/api/game/search/relation"
    }
}
