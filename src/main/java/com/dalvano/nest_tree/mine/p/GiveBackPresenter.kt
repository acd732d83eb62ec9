/*
 * Feeds the give-back form by loading the user's addresses to send from, the bookable pickup times
 * and the order's details, and then submits the give-back request for that order. Each load passes
 * its parsed result to one GiveBackImpl method. The loads are separate calls, so the view fills
 * each field whenever that response arrives. submitGiveBack reports only success, through
 * onGiveBackSuccess.
 */
package com.dalvano.nest_tree.mine.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.json.JSONUtils
import com.dalvano.nest_tree.mine.impl.GiveBackImpl

/**
 * describe：give back article presenter
 */
class GiveBackPresenter : AppPresenter<GiveBackImpl>() {
    /**
     * load sender addresses
     */
    fun loadSenderAddresses() {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        // Same receive-address endpoint as the address list page, so the sender choices are the
        // user's saved receive addresses.
        addDisposable(ShellApiUtil.mineApi.fetchReceiveAddressList(map, EncryptionUtil.buildSignature(map))
            , object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                   // The parsed list goes to showAddresses without a cast, unlike loadAddressList,
                   // which casts it to MutableList.
                   val addressEntiies =  JSONUtils.parseStringList(respond.toString(),AddressEntiy::class.java)
                    view.showAddresses(addressEntiies)
                }

                override fun showMessage(msg: String?) = Unit

            })
    }

    /**
     * load subscribe times
     */
    fun loadSubscribeTimes() {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds()
            , "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        // Pickup times come from commonApi rather than mineApi, and only the timestamp and token
        // are sent.
        addDisposable(ShellApiUtil.commonApi.fetchReserveTime(map, EncryptionUtil.buildSignature(map))
            , object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val times = JsonUtils.fromJsonList(
                        respond.toString(), SubscribeTimeEntiyItem::class.java
                    ) as MutableList<SubscribeTimeEntiyItem>
                    view.showSubscribeTimes(times)
                }

                override fun showMessage(msg: String?) = Unit

            })
    }

    /**
     * load order detail information
     * @param id Int---order id
     */
    fun loadOrderDetail(id: Int){
        // The keys are written in a different order here, but the SortedMap orders them as
        // everywhere else: accesstoken, order_id, time.
        val map = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to id
        )
        addDisposable(ShellApiUtil.mineApi.fetchOrderDetail(map, EncryptionUtil.buildSignature(map))
            ,object : BaseObserver<Any>(view){
                override fun onSuccess(respond: Any) {
                    // The response text is parsed as a single OrderDetailBean, not as a list.
                    val orderDetailBean =
                        JsonUtils.fromJson(respond.toString(), OrderDetailBean::class.java) as OrderDetailBean
                    view!!.showOrderDetail(orderDetailBean)
                }

                override fun showMessage(msg: String?) {

                }

            })
    }

    /**
     * submit give back
     * @param id Int
     */
    fun submitGiveBack(
        id: Int?, sendName: String?, phone: String?, province: String?,
        city: String?, district: String?, detailAddress: String?,
        date: String, time: String, remark: String
    ) {
        // The key "time" carries the request timestamp, while the time argument, the chosen pickup
        // slot, is sent as "time_slot". remark goes as "message" and district as "area".
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
            , "order_id" to id
            , "sender_name" to sendName
            , "mobile" to phone
            , "province" to province
            , "city" to city
            , "area" to district
            , "detail_address" to detailAddress
            , "date" to date
            , "time_slot" to time
            , "message" to remark
        )
        // The request goes to fetchOrderRefund. A null id stays in the map as a null value,
        // because the cast is unchecked.
        addDisposable(ShellApiUtil.mineApi.fetchOrderRefund(map as Map<String, Any>, EncryptionUtil.buildSignature(map))
            , object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.onGiveBackSuccess()
                }

                override fun showMessage(msg: String?) = Unit

            }
        )
    }
}
