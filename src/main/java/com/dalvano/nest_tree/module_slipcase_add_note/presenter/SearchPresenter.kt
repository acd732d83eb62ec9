/*
 * Fetches fuzzy search matches for a piece of text and passes the parsed list to the attached
 * view. A request map is built, signed with EncryptionUtil, and sent through the shell home API.
 * The subscription is handed to addDisposable together with an observer that parses the response.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.presenter

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchImpl

class SearchPresenter : AppPresenter<SearchImpl>() {

    /**
     * 从网络查询内容
     */
    fun getFuzzySearchList(content: String) {
        // A sorted map keeps its entries ordered by key, and this same map is both sent as the
        // query and passed to buildSignature.
        val map = sortedMapOf("time" to DataTimeUtils.currentSeconds(), "search_name" to content)
        addDisposable(ShellApiUtil.homeApi.fetchSearchRelation(map,
            EncryptionUtil.buildSignature(map)
        ), object : BaseObserver<Any>(view) {
            // Overridden with an empty body, so this observer shows no message text of its own.
            override fun showMessage(msg: String?) {}
            override fun onSuccess(respond: Any) {
                // The response object is turned back into text and parsed as a JSON array of
                // FuzzySearchBean.
                val list = JsonUtils.jsonToList(respond.toString(), FuzzySearchBean::class.java)
                this@SearchPresenter.view!!.onFuzzySearchResult(list!!)
            }
        })
    }
}
