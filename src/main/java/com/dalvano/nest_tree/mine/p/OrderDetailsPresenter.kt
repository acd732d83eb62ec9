/*
 * Handles actions on a recovery order: applying to have items sent back, confirming recovery
 * behind a dialog, cancelling, and loading the shipping address and the order detail. Each action
 * signs a key-sorted map of time, access token and its own fields, sends it through a recovery API
 * and registers the subscription with addDisposable. The three actions report a fixed success
 * string to showOrderInfo; loading the detail sends the parsed OrderDetailEntity to the same
 * method, and the address goes to showShippingAddress.
 */
package com.dalvano.nest_tree.mine.p

import android.content.Context

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailEntity
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.impl.OrderDetailsImpl

class OrderDetailsPresenter : AppPresenter<OrderDetailsImpl>() {

    /**
     * 申请寄回
     */
    fun applyReturn(games: String, mobile: String?, addressee: String?,recovery_id: Int,region: String?,detail_address: String?){
        // mobile, addressee, region and detail_address may be null, so the map is typed with
        // nullable values; key sorting still applies.
        val params: Map<String, Any?> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),"accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "games" to games,"addressee" to addressee, "recovery_id" to recovery_id, "mobile" to mobile,"region" to region,
            "detail_address" to detail_address)
        // The cast to a non-null value type is not checked at runtime, so any null entries reach
        // the API call and buildSignature as they are.
        addDisposable(ShellApiUtil.recoveryApi.sendBackPay( params as Map<String, Any>,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.showOrderInfo("申请寄回成功")
                }
                override fun showMessage(msg: String?) {

                }
            })

    }

    /**
     * 确认回收
     */
    fun confirmRecovery(context: Context,recoveryId: Int) {
        // Nothing is sent until the user confirms; cancelling only dismisses the dialog.
        MessageDialog.Builder(context)
            .setTitle("确认回收")
            .setMessage("确认后无法取消回收")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.cancel)
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    // The parameters, including the time, are built when the user taps confirm,
                    // not when the dialog opens.
                    val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),"accesstoken" to AppGlobal.ShellGlobal().getAccessToken(), "recovery_id" to recoveryId)
                    addDisposable(ShellApiUtil.recoveryApi.confirmOrder( params,EncryptionUtil.buildSignature(params)),
                        object : BaseObserver<Any>(view) {
                            override fun onSuccess(respond: Any) {
                                view.showOrderInfo("确认订单成功")
                            }

                            override fun showMessage(msg: String?) {
                            }
                        })
                }

                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            }).show()

    }

    /***
     * 取消回收订单
     */
    fun cancelOrder(recovery_id:Int,cancel_reason:String){
        val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),"accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "recovery_id" to recovery_id, "cancel_reason" to cancel_reason)
        // cancel_reason is sent exactly as passed in; no length or empty check happens here.
        addDisposable(ShellApiUtil.recoveryApi.cancelOrder( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.showOrderInfo("取消订单成功")
                }
                override fun showMessage(msg: String?) {
                }
            })
    }

    /***
     * 获取收货地址
     */
    fun loadAddress(){
        // Only time and token are sent, so the address is not tied to a particular recovery order.
        val params: Map<String, Any> = sortedMapOf("accesstoken" to AppGlobal.ShellGlobal().getAccessToken(), "time" to DataTimeUtils.currentSeconds())
        addDisposable(ShellApiUtil.recoveryApi.logisticsAddress( params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    var dataBean = JsonUtils.fromJson(respond.toString(),AddressEntiy::class.java) as AddressEntiy
                    view.showShippingAddress(dataBean)
                }
                override fun showMessage(msg: String?) {

                }
            })

    }

    /***
     * 回收单详情
     */
    fun loadRecoveryDetail(recovery_id: Int){
        val params: Map<String, Any> = sortedMapOf("time" to DataTimeUtils.currentSeconds(),"accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),"recovery_id" to recovery_id)
        // Unlike the other calls in this class, the detail comes from SlipcaseApiUtil's recovery
        // API rather than ShellApiUtil's.
        addDisposable(SlipcaseApiUtil.recoveryApi().getRecoveryDetail(params,EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    var dataBean = JsonUtils.fromJson(respond.toString(),OrderDetailEntity::class.java) as OrderDetailEntity
                    // showOrderInfo is called with this entity here and with plain status strings
                    // from the other actions.
                    view.showOrderInfo(dataBean)
                }

                override fun showMessage(msg: String?) {
                }
            })

    }
}
