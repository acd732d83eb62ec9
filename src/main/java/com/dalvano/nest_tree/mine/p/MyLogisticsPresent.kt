/*
 * Fetches tracking data for an express number and hands the parsed list to the view.
 * queryLogistics signs a key-sorted map of time, express number and the global access token, sends
 * it through the slipcase recovery API, and on success parses the response as a list of
 * LogisticsInfoBean for showLogistics.
 */
package com.dalvano.nest_tree.mine.p

import android.content.Context

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.imp.MyLogisticsViewImpl

public class MyLogisticsPresent(context: Context) : AppPresenter<MyLogisticsViewImpl>() {

    fun queryLogistics(context: Context,token:String,expressNumber:String){
        val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(), "express_number" to expressNumber,
        "accesstoken" to AppGlobal.ShellGlobal().getAccessToken())
        addDisposable(SlipcaseApiUtil.recoveryApi().getLogisticsInfo( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // Parsing or either cast can throw on an unexpected response; the exception is
                    // printed and the view is not updated.
                    try {
                        val mlist =
                            JsonUtils.fromJsonList(respond.toString(), LogisticsInfoBean::class.java) as MutableList<LogisticsInfoBean>
                        (view as MyLogisticsViewImpl).showLogistics(mlist)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Empty override, so this request shows nothing through the observer's message
                // hook.
                override fun showMessage(msg: String?) {

                }
            })
    }
}
