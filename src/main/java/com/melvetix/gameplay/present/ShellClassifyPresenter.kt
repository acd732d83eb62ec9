/*
 * Backs a classification screen with two signed requests. submitClassifyIds posts a single id
 * together with the access token. loadClassifyPage fetches one page of twenty items for a type and
 * shows the parsed HomeTypeBean through ShellClassifyImpl.showHomeType. Both methods build a
 * key-sorted parameter map with the current time, sign it with EncryptionUtil and register the
 * call with addDisposable; error messages are dropped.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.fragment.shell.impl.ShellClassifyImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.home.HomeTypeBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils

class ShellClassifyPresenter : AppPresenter<ShellClassifyImpl>() {

    /**
     * Sends the id under the key "ids" through addGameToCollectionCopy.
     */
    fun submitClassifyIds(id: Int) {
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "accesstoken" to AppGlobal.ShellGlobal().accessToken,
                "ids" to id

        )
        addDisposable(
                ShellApiUtil.homeApi.addGameToCollectionCopy(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {

            }

            override fun showMessage(msg: String?) {
            }
        })

    }

    /**
     * type!! throws NullPointerException for a null type before the request is made; unlike
     * submitClassifyIds, this request sends no access token.
     */
    fun loadClassifyPage(page: Int, type: Int?) {
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "page" to page,
                "page_size" to "20",
                "type" to type!!
        )

        addDisposable(
                ShellApiUtil.homeApi.fetchHomeTypeList(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val homeTypeBean = JsonUtils.parseObject(respond.toString(), HomeTypeBean::class.java)
                view!!.showHomeType(homeTypeBean)
            }

            override fun showMessage(msg: String?) {
            }
        })
    }
}
