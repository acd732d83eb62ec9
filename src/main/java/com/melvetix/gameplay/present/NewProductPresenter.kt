/*
 * Loads a recommended product list for a special topic. loadNewProducts requests page 1 with ten
 * items and signs the key-sorted parameters with EncryptionUtil. It keeps the parsed
 * NewGoodsTopBean in newGoodsTopBean and also passes it to the view.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.home.NewGoodsTopBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.gameplay.impl.NewProductImpl

class NewProductPresenter : AppPresenter<NewProductImpl>() {

    /**
     * Holds the last successful response; reading it before one arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newGoodsTopBean: NewGoodsTopBean

    fun loadNewProducts(specialId: String?) {
        val paramsTreeMap = sortedMapOf<String, Any>(
            "time" to DataTimeUtils.currentSeconds(),
            "page" to 1,
            "page_size" to "10"
        )
        // A null specialId leaves out the id key instead of sending it, and no access token is
        // added to this request.
        specialId?.let { paramsTreeMap["id"] = it }
        addDisposable(
            ShellApiUtil.homeApi.fetchSpecialRecommendDetail(
                paramsTreeMap,
                EncryptionUtil.buildSignature(paramsTreeMap)
            ), object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    newGoodsTopBean =
                        JsonUtils.parseObject(respond.toString(), NewGoodsTopBean::class.java)
                    view!!.showNewGoodsTop(newGoodsTopBean)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }
}
