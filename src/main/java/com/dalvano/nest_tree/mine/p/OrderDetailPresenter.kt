/*
 * Loads one purchase order's details: loadOrderDetail signs a key-sorted map of access token, time
 * and order id, calls fetchOrderDetail, parses the response into OrderDetailBean and passes it to
 * the view's showBuyOrderDetail.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl

class OrderDetailPresenter:AppPresenter<OrderBuyImpl>() {
    /***
     * 得到购买订单详情
     */
    fun loadOrderDetail(order_id:Int){
        // Because the map is sorted by key, the entries are signed as accesstoken, order_id, time,
        // regardless of the order written here.
        val params: Map<String, Any> = sortedMapOf("accesstoken" to AppGlobal.ShellGlobal().getAccessToken(), "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id)
        addDisposable(ShellApiUtil.mineApi.fetchOrderDetail( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    var dataBean = JsonUtils.fromJson(respond.toString(),OrderDetailBean::class.java) as OrderDetailBean
                    (view as OrderBuyImpl).showBuyOrderDetail(dataBean)
                }
                // Empty override, so no message is shown through this hook for this request.
                override fun showMessage(msg: String?) {
                }
            })
    }
}
