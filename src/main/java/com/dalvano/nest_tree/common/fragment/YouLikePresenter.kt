/*
 * Requests one page of guessed-like books and hands the parsed result to the attached LikeViewImpl
 * view. loadLikeBooks builds a key-sorted parameter map, derives a signature from that same map
 * with EncryptionUtil, and registers the signed fetchLikeBooks call through addDisposable. The
 * observer turns the raw response into a BookGuessLikeBean and passes it to the view.
 */
package com.dalvano.nest_tree.common.fragment

import android.content.Context

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.impl.LikeViewImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.orhanobut.logger.Logger

class YouLikePresenter(context: Context) :
    AppPresenter<LikeViewImpl>() {

    fun loadLikeBooks(page: String?) {
        // The map is sorted by key, so "page" comes before "time". The same map instance goes both
        // to the request and to buildSignature, so the signature is computed over exactly the
        // values that are sent.
        val params = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "page" to page

        )
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi().fetchLikeBooks(
                params,
                EncryptionUtil.buildSignature(params)
            ),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {

                    Logger.e("onError", "onError")
                }

                // The response arrives untyped, so its toString text is parsed as JSON into
                // BookGuessLikeBean. The view is read through the presenter and can be null, in
                // which case the parsed list is not shown.
                override fun onSuccess(respond: Any) {
                    Logger.e(respond.toString())
                    val bean = JsonUtils.fromJson(
                        respond.toString(),
                        BookGuessLikeBean::class.java
                    ) as BookGuessLikeBean
                    this@YouLikePresenter.view?.showLikeList(bean)
                }
            })
    }
}
