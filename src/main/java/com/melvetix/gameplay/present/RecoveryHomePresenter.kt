/*
 * Requests one page of the collection list from mineApi. loadCollections signs a key-sorted map
 * holding the current time, the access token, the caller's page number and a fixed page size of
 * 10. A successful response is parsed into a list of CollectionEntiy items.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.gameplay.impl.RecoveryHomeImpl

class RecoveryHomePresenter : AppPresenter<RecoveryHomeImpl>() {

    /**
     * pageCode is sent unchanged as page, so the caller decides the page numbering; every call
     * asks for 10 items.
     */
    fun loadCollections(pageCode: Int) {
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "accesstoken" to AppGlobal.ShellGlobal().accessToken,
                "page" to pageCode,
                "page_size" to 10
        )
        addDisposable(
                ShellApiUtil.mineApi.fetchCollectList(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val collectionEntiy =
                        JsonUtils.parseList(respond.toString(), CollectionEntiy::class.java) as MutableList<CollectionEntiy>?

            }

            // Errors produce no view callback.
            override fun showMessage(msg: String?) {
            }
        })
    }
}
