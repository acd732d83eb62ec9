/*
 * Places and pays cart orders and passes the parsed reply to the attached view. Each call puts the
 * current seconds and the access token into a sorted map, signs that map, and registers the
 * request with addDisposable. Both calls end in showCreatedOrder with a CreateOrderBean.
 */
package com.melvetix.module_shell_cart.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.cart.CreateOrderBean
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.melvetix.module_shell_cart.imp.PayOrderImpl

class PayOrderPresenter : AppPresenter<PayOrderImpl>() {

    fun createOrder(orderPayBean: OrderPayBean){
        val t = DataTimeUtils.currentSeconds()
        val at = AppGlobal.ShellGlobal().getAccessToken()
        // A sorted map keeps keys in alphabetical order, so buildSignature sees the parameters in
        // the same order each time, including keys added below.
        val data = sortedMapOf<String, Any>(
            "time" to t,
            "accesstoken" to at,
            "addressee" to orderPayBean.addressee,
            "region" to orderPayBean.region,
            "detail_address" to orderPayBean.detail_address,
            "order_type" to orderPayBean.order_type,
            "total_price" to orderPayBean.total_price,
            "price" to orderPayBean.price,
            "mobile" to orderPayBean.mobile,
            "deposit_price" to orderPayBean.deposit_price,
            "freight_price" to orderPayBean.freight_price,
            "pay_type" to orderPayBean.pay_type,
            "message" to orderPayBean.message,
            "goods" to orderPayBean.goods
        )
        // When start_date is set, end_date and total_day are added, and total_day counts
        // inclusively from start_time to end_time. When it is not set, the bean's deposit_price is
        // replaced by "0".
        orderPayBean.start_date?.let { sd ->
            data["start_date"] = sd
            data["end_date"] = orderPayBean.end_date
            val p = DataTimeUtils.countDaysInclusive(orderPayBean.start_time,orderPayBean.end_time)
            data["total_day"] = p
        } ?:let {
            data["deposit_price"] = "0"
        }
        // The signature is computed only after every key is in place; a key added after this line
        // would not be reflected in sign.
        val sign = EncryptionUtil.buildSignature(data)
        addDisposable(ShellApiUtil.cartApi.placeOrder(data,sign), object : BaseObserver<Any>(view){
            override fun onSuccess(respond: Any) {
                // The reply is turned into a string and parsed as a CreateOrderBean before it
                // reaches the view.
                val bean = JsonUtils.fromJson(respond.toString(), CreateOrderBean::class.java)
                view!!.showCreatedOrder(bean)
            }

            // This override is empty, so messages reported through this observer are not shown.
            override fun showMessage(msg: String?) {

            }

        })
    }

    fun payOrder(orderId:String?, payType:Int){
        val t = DataTimeUtils.currentSeconds()
        val at = AppGlobal.ShellGlobal().getAccessToken()
        // orderId!! throws a NullPointerException when orderId is null, before any request is
        // built.
        val data = sortedMapOf("time" to t,"accesstoken" to at,"order_id" to orderId!!,"pay_type" to payType)
        val sign = EncryptionUtil.buildSignature(data)
        addDisposable(ShellApiUtil.cartApi.payOrder(data,sign), object : BaseObserver<Any>(view){
            override fun onSuccess(respond: Any) {
                val bean = JsonUtils.fromJson(respond.toString(), CreateOrderBean::class.java)
                view!!.showCreatedOrder(bean)
            }

            override fun showMessage(msg: String?) {

            }

        })
    }
}
