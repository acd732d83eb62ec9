/*
 * Fetches the cart list for the main tab. loadCartList sends the current time and access token in
 * a key-sorted map signed by EncryptionUtil. A successful response is parsed into CartItemBean
 * entries and handed to MainTabImpl.showCart.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.gameplay.impl.MainTabImpl

class MainTabPresenter : AppPresenter<MainTabImpl>() {

    fun loadCartList() {
        val paramsTreeMap = sortedMapOf<String, Any>(
                "time" to DataTimeUtils.currentSeconds(),
                "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
                ShellApiUtil.cartApi.listCart(
                        paramsTreeMap,
                        EncryptionUtil.buildSignature(paramsTreeMap)
                ), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                val list = JsonUtils.parseList(respond.toString(), CartItemBean::class.java)
                // The parsed list may be null, which showCart accepts; error messages produce no
                // view callback.
                view!!.showCart(list)
            }

            override fun showMessage(msg: String?) {
            }
        })
    }
}
