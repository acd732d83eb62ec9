/*
 * Presenter for the order confirmation screen. It fetches the place-order check, the address list
 * and the order detail with freight, and it assembles the payment request from the activity's
 * state. Each request puts the current time and access token into a sorted parameter map, signs
 * that same map, and hands the parsed result to the view through addDisposable and a BaseObserver.
 * loadOrderDetail keeps the parsed detail in orderDetailBean. buildOrderPay reads the activity's
 * cart items, address and totals, so an address must be chosen and there must be at least one cart
 * item.
 */
package com.melvetix.module_shell_cart.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtils
import com.dalvano.nest_tree.common_entiy.shell.cart.CartID
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CheckOrderBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.json.JSONUtils
import com.melvetix.module_shell_cart.activity.SureOrderActivity
import com.melvetix.module_shell_cart.imp.SureOrderImpl
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SureOrderPresenter(private val sureOrderActivity: SureOrderActivity) : AppPresenter<SureOrderImpl>() {

    /**
     * A single bean is reused: every buildOrderPay call overwrites it and returns this same
     * instance.
     */
    private val orderPayBean = OrderPayBean()
    /**
     * Locale.US keeps a dot as the decimal separator, and two decimals are always shown, so 12.5
     * becomes 12.50 and 3 becomes 3.00.
     */
    private val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    /**
     * Assigned only when loadOrderDetail succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderDetailBean: OrderDetailBean
    var cartIds = ArrayList<Any>()

    fun loadCheckOrder() {
        // The same key-sorted map is both signed and sent, so the signature covers exactly these
        // parameters.
        val checkPara = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        addDisposable(
            ShellApiUtil.mineApi.checkPlaceOrder(checkPara, EncryptionUtil.buildSignature(checkPara)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val bean = JsonUtils.fromJson(respond.toString(), CheckOrderBean::class.java)
                    try {
                        // If parsing returns null, an empty CheckOrderBean is passed instead, so
                        // the view is given a bean rather than null.
                        view!!.showCheckOrder(bean?:CheckOrderBean())
                    } catch (e: Exception) { }
                }

                // Any error is passed to the view as a bean with code 300 and the error text, so
                // failures also arrive through showCheckOrder.
                override fun showMessage(msg: String?) {
                    val bean = CheckOrderBean().apply {
                        code = 300
                        this.msg = msg
                    }
                    view!!.showCheckOrder(bean)
                }

            }
        )
    }

    fun loadAddresses() {
        val addressPara = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds() ,
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken()
        )
        addDisposable(
            ShellApiUtil.mineApi.fetchReceiveAddressList(addressPara, EncryptionUtil.buildSignature(addressPara)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val list = JSONUtils.parseStringList(respond.toString(), AddressEntiy::class.java)
                    view!!.showAddressList(list)
                }

                // Empty, so a failed address load is not reported to the view.
                override fun showMessage(msg: String?) {
                }

            }
        )

    }



    /**
     * address_id is sent as "id" and buy_type as "type".
     */
    fun loadOrderDetail(address_id: Int, buy_type: Int) {
        val orderDetailPara = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds() ,
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "id" to address_id,
            "type" to buy_type
        )
        addDisposable(
            ShellApiUtil.cartApi.fetchFreight(orderDetailPara, EncryptionUtil.buildSignature(orderDetailPara)),
            object : BaseObserver<Any>(view) {

                override fun onSuccess(respond: Any) {
                    orderDetailBean = JsonUtils.fromJson(respond.toString(), OrderDetailBean::class.java)
                    view!!.showOrderDetail(orderDetailBean)
                }

                override fun showMessage(msg: String?) {
                }

            }
        )

    }

    fun buildOrderPay(): OrderPayBean {
        cartIds.clear()
        // The first cart item alone decides order_type and the rental dates. An empty cartItems
        // list throws here, and a null address throws at the !! reads below.
        val cartItemBean = sureOrderActivity.cartItems[0]
        orderPayBean.apply {

            addressee = sureOrderActivity.address!!.addressee
            // Province, city and area are joined with no separator.
            region = sureOrderActivity.address!!.province + sureOrderActivity.address!!.city + sureOrderActivity.address!!.area
            mobile = sureOrderActivity.address!!.mobile
            detail_address = sureOrderActivity.address!!.detail_address

            order_type = "${cartItemBean.type}"
            total_price  = decimalFormat.format(sureOrderActivity.orderTotalPrice)
            price = decimalFormat.format(sureOrderActivity.goodsTotalPrice)
            deposit_price = decimalFormat.format(sureOrderActivity.depositTotal)
            freight_price = decimalFormat.format(sureOrderActivity.freight)

            for(bean in sureOrderActivity.cartItems) {
                // goods becomes a JSON array of CartID objects, one per cart item. Clearing
                // cartIds at the start keeps repeated calls from adding duplicate entries.
                cartIds.add(CartID(bean.shop_cart_id))
            }

            goods = GsonUtils.toJson(cartIds)

            // Only non-forever purchases get dates and total_day. For forever purchases these
            // fields are not assigned here.
            if(!cartItemBean.isBuyForever) {
                start_date = cartItemBean.start_date
                end_date = cartItemBean.end_date
                start_time = cartItemBean.start_time
                end_time = cartItemBean.end_time
                total_day = DataTimeUtils.countDaysInclusive(cartItemBean.start_time,cartItemBean.end_time).toString()
            }
        }

        return orderPayBean
    }
}
