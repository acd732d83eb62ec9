/*
 * Fetches one page of hot recommendations and hands the parsed group to the attached RecommedImpl
 * view. Parameters go into a TreeMap so EncryptionUtil builds the signature over them in sorted
 * key order.
 */
package com.dalvano.nest_tree.common.fragment.shell.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.fragment.shell.impl.RecommedImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionGroupEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils

import java.util.TreeMap

class RecommedPresenter : AppPresenter<RecommedImpl>() {

    fun loadCollectionPage(pageCode:Int) {
        val treeMap = TreeMap<String, Any>()
        treeMap["time"] = DataTimeUtils.currentSeconds()
        treeMap["accesstoken"] = AppGlobal.ShellGlobal().accessToken
        treeMap["page"] = pageCode
        // Each request asks for 40 entries, and pageCode is sent as page.
        treeMap["page_size"] = 40
        val sign: String = EncryptionUtil.buildSignature(treeMap)
        addDisposable(
            ShellApiUtil.homeApi.fetchHotRecommend(treeMap,sign),
            object : BaseObserver<Any>(view) {
                // Messages sent to showMessage are dropped for this request, so only toasts raised
                // inside BaseObserver are seen.
                override fun showMessage(msg: String?) {}
                override fun onSuccess(respond: Any) {
                    // BaseObserver delivers success data as a JSON string, so toString yields that
                    // text for parsing.
                    val entiy = JsonUtils.parseJson(
                        respond.toString(),
                        CollectionGroupEntiy::class.java
                    )
                    val recommedGroup=entiy as CollectionGroupEntiy
                    view.showRecommedGroup(recommedGroup)
                }
            })
    }
}
