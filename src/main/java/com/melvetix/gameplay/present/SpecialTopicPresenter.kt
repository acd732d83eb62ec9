/*
 * Loads one page of a special topic's detail list and passes the parsed SpecialBean to the view.
 * The parameters are signed like the home requests: sorted keys, the current time in seconds, and
 * a signature built from that exact map.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.home.SpecialBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.gameplay.impl.SpecialTopicImpl

import java.util.SortedMap

class SpecialTopicPresenter : AppPresenter<SpecialTopicImpl>() {
    /**
     * Reading this before the first successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var specialBean: SpecialBean

    /**
     * page_number is sent unchanged as page. A null specialId throws NullPointerException here,
     * before any request is sent.
     */
    fun loadSpecialTopic(page_number: Int,specialId:String?) {
        val map: SortedMap<String, Any> = sortedMapOf(
                "time" to DataTimeUtils.currentSeconds(),
                "page" to page_number,
                "page_size" to "10",
             "id" to specialId!!)
        addDisposable(ShellApiUtil.homeApi
                .fetchSpecialRecommendDetail(map, EncryptionUtil.buildSignature(map)),
                object : BaseObserver<Any>(view) {
                    override fun onSuccess(respond: Any) {
                        specialBean = JsonUtils.parseObject(respond.toString(), SpecialBean::class.java)
                        view!!.showSpecialTopic(specialBean)
                    }

                    // Failures leave specialBean and the view untouched.
                    override fun showMessage(msg: String?) {
                    }
                })
    }
}
