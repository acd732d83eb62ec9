/*
 * Builds signed request maps for an order-confirmation screen, sends them through ShellApiUtil and
 * passes parsed results to the ConfirmOrderImpl view. Each method uses the same path: a key-sorted
 * map with the current seconds and the global access token, a signature computed from that same
 * map, an API call, and a BaseObserver bound to view that is registered with addDisposable.
 * Results reach the view only from onSuccess. Only submitOrder forwards observer messages; the two
 * fetch methods drop them.
 */
package com.dalvano.nest_tree.recovery.p

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.lib_net.json.JSONUtils
import com.dalvano.nest_tree.recovery.impl.ConfirmOrderImpl

class ConfirmOrderPrsenter : AppPresenter<ConfirmOrderImpl>() {


    /**
     * 获取常用地址
     */
    fun fetchAddressList() {
        // sortedMapOf keeps keys in natural order, so buildSignature sees "accesstoken" before
        // "time" however the pairs are written.
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.mineApi.fetchReceiveAddressList(map, EncryptionUtil.buildSignature(map)), object :
                BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val list =
                        JSONUtils.parseStringList(respond.toString(), AddressEntiy::class.java)
                    view.showAddressList(list)
                }

                // Left empty, so any message the observer delivers for this request is never
                // shown.
                override fun showMessage(msg: String?) {

                }
            }
        )
    }

    /**
     * 获取预约时段
     */
    fun fetchSubscribeTimes() {
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken
        )
        addDisposable(
            ShellApiUtil.commonApi.fetchReserveTime(map, EncryptionUtil.buildSignature(map)), object :
                BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val list = JsonUtils.jsonToList(
                        respond.toString(),
                        SubscribeTimeEntiyItem::class.java
                    ) as MutableList<SubscribeTimeEntiyItem>
                    view.showSubscribeTimes(list)
                }

                override fun showMessage(msg: String?) {

                }
            }
        )

    }

    /**
     * 上门回收记录提交
     */
    fun submitOrder(
        games: String,
        sender_name: String?,
        mobile: String?,
        province: String?,
        city: String?,
        area: String?,
        detail_address: String?,
        date: String,
        time_slot: String,
        message: String
    ) {
        // The nullable sender and address fields go in as given, and the signature covers the
        // whole set, nulls included.
        val map = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().accessToken,
            "games" to games,
            "sender_name" to sender_name,
            "mobile" to mobile,
            "province" to province,
            "city" to city,
            "area" to area,
            "detail_address" to detail_address,
            "date" to date,
            "time_slot" to time_slot,
            "message" to message
        )
        // The cast only changes the static type; any null sender, mobile or address value is still
        // in the map.
        addDisposable(
            ShellApiUtil.recoveryApi.placeOrder(map as Map<String, Any>, EncryptionUtil.buildSignature(map)), object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {
                    // A null message is skipped, so showOrderError only ever receives text.
                    msg?.let { view.showOrderError(it) }
                }

                override fun onSuccess(respond: Any) {
                    // The view gets a fixed success label together with the raw response text.
                    view.showOrderStatus("订单提交成功", respond.toString())
                }

            }
        )
    }
}
