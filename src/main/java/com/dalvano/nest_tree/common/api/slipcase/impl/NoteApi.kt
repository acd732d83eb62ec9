/*
 * Declares the note endpoints plus OCR: a token request and text recognition on one domain, and
 * book search, racks, notes and book creation on the note domain. None of these calls takes a
 * signature header. Parameters travel three ways: as URL query parameters with no body; as
 * form-encoded bodies for bookRack, rackInfo and recognizeText; or as multipart bodies. In a
 * multipart body each PartMap key names a form-data part and the cover is a self-named
 * MultipartBody.Part. The OCR calls return a raw ResponseBody that the caller must read and close,
 * while the others yield BaseEntity<Any>.
 */
package com.dalvano.nest_tree.common.api.slipcase.impl

import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 笔记 Retrofit 入口，统一收口书架、搜索、创建、笔记与百度 OCR 接口
 */
@JvmSuppressWildcards
interface NoteApi {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path. createNotePath, editNotePath and createBookPath each serve two methods that send the
     * request in different encodings.
     */
    companion object {
        const val baiduTokenPath = "oauth/2.0/token"
        const val ocrPath = "rest/2.0/ocr/v1/accurate_basic"
        const val searchRelationPath = "api/book/search/relation"
        const val searchPath = "api/book/search"
        const val createBookPath = "api/book/create"
        const val createRackPath = "api/book/rack/create"
        const val rackPath = "api/book/rack"
        const val removeRackPath = "api/remove/rack"
        const val createNotePath = "api/create/note"
        const val rackInfoPath = "api/book/rack/info"
        const val removeNotePath = "api/remove/note"
        const val editNotePath = "api/book/note/edit"
    }

    /**
     * 获取百度OCR Token
     */
    @Headers("domain:baidu")
    @POST(baiduTokenPath)
    fun fetchBaiduToken(
        @QueryMap params: Map<String, Any?>
    ): Observable<ResponseBody>

    /**
     * 百度OCR识别
     */
    @FormUrlEncoded
    @Headers("domain:baidu")
    @POST(ocrPath)
    fun recognizeText(
        @FieldMap params: Map<String, Any?>
    ): Observable<ResponseBody>

    /**
     * 获取书的相关信息
     */
    @Headers("domain:note")
    @POST(searchRelationPath)
    fun searchRelation(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseEntity<Any>>

    /**
     * 搜索书籍
     */
    @Headers("domain:note")
    @POST(searchPath)
    fun searchBook(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseEntity<Any>>

    /**
     * 创建一个书架
     */
    @Headers("domain:note")
    @POST(createRackPath)
    fun createRack(
        @QueryMap params: Map<String, Any?>
    ): Observable<BaseEntity<Any>>

    /**
     * 获取书架
     */
    @FormUrlEncoded
    @Headers("domain:note")
    @POST(rackPath)
    fun bookRack(@FieldMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * 书架详情
     */
    @FormUrlEncoded
    @Headers("domain:note")
    @POST(rackInfoPath)
    fun rackInfo(@FieldMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * 删除书架
     */
    @Headers("domain:note")
    @POST(removeRackPath)
    fun removeRack(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * Sends only query parameters with an empty POST body. Retrofit rejects a null key or value in
     * the map with IllegalArgumentException.
     */
    @Headers("domain:note")
    @POST(removeNotePath)
    fun removeNote(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * Shares createNotePath with createNoteWithCover, whose cover part is a non-null parameter, so
     * this query-only form is the one that sends no cover.
     */
    @Headers("domain:note")
    @POST(createNotePath)
    fun createNote(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * Shares editNotePath with editBookNoteWithCover, but sends its fields as query parameters
     * instead of multipart parts.
     */
    @Headers("domain:note")
    @POST(editNotePath)
    fun editBookNote(@QueryMap params: Map<String, Any?>): Observable<BaseEntity<Any>>

    /**
     * 创建笔记（带封面）
     */
    @Headers("domain:note")
    @Multipart
    @POST(createNotePath)
    fun createNoteWithCover(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part book_conver: MultipartBody.Part
    ): Observable<BaseEntity<Any>>

    /**
     * 修改书籍笔记
     */
    @Headers("domain:note")
    @Multipart
    @POST(editNotePath)
    fun editBookNoteWithCover(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part book_conver: MultipartBody.Part
    ): Observable<BaseEntity<Any>>

    /**
     * Only the cover goes into the multipart body. The access token and book fields are appended
     * to the URL as query parameters, each typed as a non-null String.
     */
    @Headers("domain:note")
    @Multipart
    @POST(createBookPath)
    fun createBook(
        @Query("accesstoken") accesstoken: String,
        @Part book_conver: MultipartBody.Part,
        @Query("book_name") book_name: String,
        @Query("author_name") author_name: String,
        @Query("press") press: String,
        @Query("publish_year") publish_year: String
    ): Observable<BaseEntity<Any>>

    /**
     * Same path as createBook, but every field becomes a form-data part named by its map key, so
     * the URL carries no query string.
     */
    @Headers("domain:note")
    @Multipart
    @POST(createBookPath)
    fun createBookWithCover(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part book_conver: MultipartBody.Part
    ): Observable<BaseEntity<Any>>

}
