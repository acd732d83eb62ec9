/*
 * Sends signed, paged game-search requests and hands the parsed result to the attached view. Both
 * methods build the same sorted parameter map, sign it with EncryptionUtil, and register the API
 * call through addDisposable with a BaseObserver bound to view. They differ only in the endpoint
 * they call and in whether an empty query is sent.
 */
package com.dalvano.nest_tree.common.p.shell

import android.text.TextUtils
import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.shell.SearchGameImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.common.GameListEntity
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils

/**
 * 搜索pre
 */
class SearchGamePresenter : AppPresenter<SearchGameImpl>() {

    fun searchGames(pageCode: Int, content: String) {
        // sortedMapOf orders entries by key, so the map given to buildSignature and to the request
        // always has the same key order. page_size is always 20.
        val param = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "page" to pageCode,
            "page_size" to 20,
            "search_name" to content
        )
        val signature = EncryptionUtil.buildSignature(param)
        addDisposable(
            ShellApiUtil.commonApi.searchGames(param, signature),
            object : BaseObserver<Any>(view) {
                // The response arrives untyped: its toString() is parsed as JSON into
                // GameListEntity, and the cast throws if fromJson returns null.
                override fun onSuccess(respond: Any) {
                    view.showSearchResult(
                        JsonUtils.fromJson(respond.toString(), GameListEntity::class.java) as GameListEntity
                    )
                }

                // The body is empty, so any message BaseObserver routes here for this request is
                // dropped.
                override fun showMessage(msg: String?) {

                }
            }
        )
    }

    fun searchGamesNonEmpty(pageCode: Int, content: String) {
        // An empty query returns before any request is made, so the view gets no callback at all.
        if (TextUtils.isEmpty(content)) return
        val param = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "page" to pageCode,
            "page_size" to 20,
            "search_name" to content
        )
        val signature = EncryptionUtil.buildSignature(param)
        addDisposable(
            ShellApiUtil.commonApi.searchRecoveryGames(param, signature),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.showSearchResult(
                        JsonUtils.fromJson(respond.toString(), GameListEntity::class.java) as GameListEntity
                    )
                }

                override fun showMessage(msg: String?) {

                }
            }
        )
    }

}
