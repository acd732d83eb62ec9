/*
 * Handles recovery orders through recoveryApi: it loads paged lists, confirms or cancels one
 * order, and submits the games and return address for one. Each request is signed, and its result
 * goes to the OrderRecoveryImpl view. Parameters sit in a key-sorted map that is both sent and
 * passed to EncryptionUtil.buildSignature. The confirm request is built only inside the dialog's
 * confirm callback, so showing the dialog sends nothing.
 */
package com.dalvano.nest_tree.mine.p

import android.content.Context

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.recovery.OrderItemEntity
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.impl.OrderRecoveryImpl

class OrderRecoveryPrsenter() : AppPresenter<OrderRecoveryImpl>() {

    /**
     * 加载回收订单数据
     * @param mType 类型
     * @param pageCode 页码
     */
    fun loadRecoveryList(mType: Int, pageCode: Int) {
        // page_size is the number 10 here, and mType is passed through unchanged as type.
        val paramsMap = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "type" to mType,
            "page" to pageCode,
            "page_size" to 10
        )
        addDisposable(ShellApiUtil.recoveryApi
            .placeOrderList(paramsMap, EncryptionUtil.buildSignature(paramsMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // The reply is turned back into text with toString and parsed into one
                    // OrderItemEntity, which showRecoveryData receives whole.
                    val entity: OrderItemEntity = (JsonUtils.parseJson(
                        respond.toString(), OrderItemEntity::class.java
                    ) as OrderItemEntity)
                    view.showRecoveryData(entity)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * 确认回收订单
     * @param recoveryId R
     */
    fun showConfirmRecoveryDialog(context: Context, recoveryId: Int) {
        MessageDialog.Builder(context)
            .setTitle("确认回收")
            .setMessage("确认后无法取消回收")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.cancel)
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    // The request is assembled when confirm is tapped, so its time value reflects
                    // the tap, not the moment the dialog opened.
                    val params = sortedMapOf(
                        "time" to DataTimeUtils.currentSeconds(),
                        "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
                        "recovery_id" to recoveryId
                    )
                    addDisposable(ShellApiUtil.recoveryApi
                        .confirmOrder(params, EncryptionUtil.buildSignature(params)),
                        object : BaseObserver<Any>(view) {
                            override fun onSuccess(respond: Any) {
                                view.showToast("订单确认成功")
                            }

                            override fun showMessage(msg: String?) {
                                // A failure shows the server's message, or the fixed fallback text
                                // when that message is null.
                                view.showToast(msg ?: "订单确认失败")
                            }
                        })
                }

                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * 取消订单
     * @param recoveryId R
     * @param cancelReason C
     */
     fun cancelRecovery(recoveryId: Int, cancelReason: String) {
        // Success shows a toast only and does not update the view's list. Failures are dropped by
        // the empty showMessage.
        val params = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "recovery_id" to recoveryId,
            "cancel_reason" to cancelReason
        )
        addDisposable(ShellApiUtil.recoveryApi
            .cancelOrder(params, EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view.showToast("取消订单成功")
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * 提交回收
     * @param games G
     */
    fun submitRecovery(
        games: String, mobile: String?,
        addressee: String?,
        recovery_id: Int,
        region: String?, detail_address: String?
    ) {
        // mobile, addressee, region and detail_address are nullable and go into the map as they
        // are. games is one string prepared by the caller.
        val paramMap = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "games" to games,
            "addressee" to addressee,
            "recovery_id" to recovery_id,
            "mobile" to mobile,
            "region" to region,
            "detail_address" to detail_address
        )
        // Both callbacks are empty, so the caller gets no success or failure signal from this
        // presenter.
        addDisposable(
            ShellApiUtil.recoveryApi
                .sendBackPay(paramMap as Map<String, Any>, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun showMessage(msg: String?) {
                }
                override fun onSuccess(respond: Any) {
                }
            })
    }
}
