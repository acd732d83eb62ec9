/*
 * Drives the buyer's order screens. Each method either opens a dialog or screen, or sends one
 * signed request to the shell API and passes the parsed reply to the attached OrderBuyImpl view.
 * Every request follows one pattern: a key-sorted map holds the access token, a time value and the
 * call's own fields, and that map is both sent and given to EncryptionUtil.buildSignature. The
 * call and a BaseObserver are then handed to addDisposable. Dialogs chain into request methods:
 * the cancel dialog calls cancelOrder, the receipt dialog calls confirmReceive, and the overdue
 * dialog calls settleOverdueOrder. Every showMessage override is empty, so error messages are
 * dropped here.
 */
package com.dalvano.nest_tree.mine.p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_dialog.CancelOrderDialog
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.GiveBackOrderActivity
import com.dalvano.nest_tree.mine.act.LogisticsInfoActivity
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl
import com.luck.picture.lib.tools.ToastUtils

/**
 * Keeps no state of its own. Its only shared state is the view inherited from AppPresenter, which
 * every success callback dereferences with !!, so replies must arrive while a view is attached.
 */
class OrderListBuyPresenter : AppPresenter<OrderBuyImpl>() {

    /**
     * type 1 selects the return-order list endpoint and any other value selects the normal order
     * list. Both branches build identical parameters and pass the same OrderListBean to
     * showOrderList, so the view cannot tell which list arrived. gameStatus is sent as the "type"
     * field and may be null, and page_size is the string "20", not a number.
     */
    fun loadOrders(page: Int, gameStatus: Int?, type: Int) {
        if (type == 1) {
            // sortedMapOf orders entries by key, so the map iterates as accesstoken, page,
            // page_size, time, type whatever order the pairs are written in. The same map is both
            // sent and signed.
            val params = sortedMapOf(
                "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
                "time" to DataTimeUtils.currentSeconds(),
                "page" to page,
                "page_size" to "20",
                "type" to gameStatus
            )
            addDisposable(
                ShellApiUtil.mineApi.fetchOrderBackList(params as Map<String, Any>, EncryptionUtil.buildSignature(params)),
                object : BaseObserver<Any>(view) {
                    override fun onSuccess(respond: Any) {
                        // The reply arrives as Any and is turned back into text with toString
                        // before JsonUtils maps it onto OrderListBean.
                        val mOrderListsEntiy: OrderListBean =
                            JsonUtils.fromJson(respond.toString(), OrderListBean::class.java)
                        view!!.showOrderList(mOrderListsEntiy)
                    }

                    // Left empty, so messages from a failed list load are not shown by this
                    // presenter.
                    override fun showMessage(msg: String?) {

                    }
                })
        } else {
            val params = sortedMapOf(
                "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
                "time" to DataTimeUtils.currentSeconds(),
                "page" to page,
                "page_size" to "20",
                "type" to gameStatus
            )
            addDisposable(
                ShellApiUtil.mineApi.fetchOrderList(params as Map<String, Any>, EncryptionUtil.buildSignature(params)),
                object : BaseObserver<Any>(view) {
                    override fun onSuccess(respond: Any) {
                        val mOrderListsEntiy: OrderListBean =
                            JsonUtils.fromJson(respond.toString(), OrderListBean::class.java)
                        view!!.showOrderList(mOrderListsEntiy)
                    }

                    override fun showMessage(msg: String?) {

                    }
                })
        }
    }

    /**
     * Sends only the token and time, then passes the parsed AddressEntiy to showDefaultAddress.
     */
    fun loadAddress() {
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
        )
        addDisposable(ShellApiUtil.recoveryApi
            .logisticsAddress(paramMap, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val addressEntiy: AddressEntiy = JsonUtils.parseJson(
                        respond.toString(),
                        AddressEntiy::class.java
                    ) as AddressEntiy
                    view!!.showDefaultAddress(addressEntiy)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * 显示取消订单弹窗
     * @param supportFragmentManager FM
     */
    fun showCancelOrderDialog(supportFragmentManager: FragmentManager, orderId: String, position: Int = 0) {
        // The chosen reason comes back through the listener; removeItem gets the row's position.
        val cancelOrderDialog = CancelOrderDialog()
        cancelOrderDialog.setData(Constant.cancelReasons)
        cancelOrderDialog.show(supportFragmentManager)
        // The picked reason string goes straight to cancelOrder, together with the order id and
        // position captured from this call. position defaults to 0 when the caller leaves it out.
        cancelOrderDialog.setCancelDialogListener(object : CancelOrderDialog.OnCancelDialogListener {
            override fun onCallBack(s: String) {
                cancelOrder(position, orderId, s)
            }

        })
    }

    /**
     * 加购
     */
    fun buyGame(gameId: Int, startData: String, endData: String, totalDay: Int, buyType: Int) {
        // The base request holds only time, game_id and the token.
        val paramMap = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "game_id" to gameId,
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
        )
        // buyType 0 adds the game with no date range. Any other value also sends start_date,
        // end_date, total_day and the type itself; for example, buyType 2 sends seven fields. The
        // dates are sent exactly as given.
        if (buyType != 0) {
            paramMap.put("start_date", startData)
            paramMap.put("end_date", endData)
            paramMap.put("total_day", totalDay)
            paramMap.put("type", buyType)
        }

        addDisposable(ShellApiUtil.homeApi
            .addToShopCart(paramMap, EncryptionUtil.buildSignature(paramMap)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                // Success only shows a toast through ActivityManager's context. The view is not
                // called, so no list refresh follows.
                ToastUtils.s(ActivityManager.getContext(), "加购成功")
            }

            override fun showMessage(msg: String?) {

            }
        })
    }


    /**
     *  取消归还
     */
    fun cancelGiveBack(order_back_id: Int) {
        // The id is sent under order_back_id, the same key loadBackOrderDetail uses.
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_back_id" to order_back_id
        )
        addDisposable(ShellApiUtil.mineApi
            .cancelOrderBack(paramMap, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    // Success asks the view to remove index 0, because this method takes no row
                    // position.
                    view!!.removeItem(0)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }


    /**
     * 打开物流页面
     */
    fun openLogistics(context: Context?, expressNumber: String?) {
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // no-logistics toast and opens nothing. A non-empty number requires a non-null context,
        // since startActivity is reached through !!.
        if (TextUtils.isEmpty(expressNumber)) {
            ToastUtils.s(context, "暂无物流信息")
        } else {
            val intent = Intent(context, LogisticsInfoActivity::class.java)
            // The tracking number is passed under the express_number extra key.
            intent.putExtra("express_number", expressNumber)
            context!!.startActivity(intent)
        }
    }

    /**
     * 确认收货弹窗
     * @param context C
     */
    fun showConfirmReceiptDialog(context: Context?, orderId: String) {
        MessageDialog.Builder(
            context
        ) // 标题可以不用填写
            .setMessage("确认收货吗？")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.common_cancel)
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    // Confirming always passes position 0, so a successful receipt asks the view
                    // to refresh the item at index 0. onConfirm does not dismiss the dialog
                    // itself.
                    confirmReceive(0, orderId)
                }

                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            }).show()
    }


    /**
     * 超期结算弹窗
     * 超时结算
     */
    fun showOverdueSettlementDialog(context: Context, orderId: Int) {
        // The message warns that the order is past its final return time and the full deposit will
        // be deducted. Nothing is sent until the user confirms.
        MessageDialog.Builder(context)
            .setMessage("该订单已超出最终归还时间，需扣除全额押金")
            .setTitle("超期结算")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.cancel)
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog) {
                    settleOverdueOrder(orderId)
                }

                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * 归还订单
     */
    fun giveBack(context: Context?, mOrderDetailBean: OrderDetailBean) {
        /*申请归还*/
        if (mOrderDetailBean.order_back_id > 0) {
            // A positive order_back_id means a return request already exists, so only a toast
            // appears. Zero or a negative value opens GiveBackOrderActivity with the order id
            // under order_id.
            ToastUtils.s(context, "请勿重复申请归还")
        } else {
            val intent = Intent(context, GiveBackOrderActivity::class.java)
            intent.putExtra("order_id", mOrderDetailBean.id)
            context!!.startActivity(intent)
        }
    }

    /**
     * 支付订单
     */

    fun payOrder(mOrderDetailBean: OrderDetailBean) {
        // Makes no network call. The detail bean is copied into an OrderPayBean with isCreateOrder
        // set and the numeric id turned into a string. That bean is then handed to the pay route
        // as a Serializable bundle entry named orderPayBean.
        val order = OrderPayBean()
        order.create_time = mOrderDetailBean.created_at
        order.total_price = (mOrderDetailBean.total_price)
        order.isCreateOrder = (true)
        order.order_id = mOrderDetailBean.id.toString()
        val bundle = Bundle()
        bundle.putSerializable(
            "orderPayBean",
            order
        )
        NAV.navigateToPathWithBundle("/cart//payActivity", bundle)
    }

    /**
     * 确认收货
     */
    fun confirmReceive(position: Int, order_id: String) {
        // On success refreshItem(position) redraws the row rather than removing it.
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id
        )
        addDisposable(ShellApiUtil.mineApi
            .confirmReceiving(paramMap, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view!!.refreshItem(position)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * 确认取消订单
     */
    fun requestCancelOrder(position: Int, order_id: String, cancel_reason: String) {
        // Sends the same request as cancelOrder and removes the row at position on success. The
        // cancel dialog goes through cancelOrder, not this method.
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id,
            "cancel_reason" to cancel_reason
        )
        addDisposable(ShellApiUtil.mineApi
            .cancelOrder(paramMap, EncryptionUtil.buildSignature(paramMap)), object : BaseObserver<Any>(view) {
            override fun onSuccess(respond: Any) {
                view!!.removeItem(position)
            }

            override fun showMessage(msg: String?) {
            }
        })
    }

    /**
     * 超期结算
     */
    fun settleOverdueOrder(order_id: Int) {
        // The order id is sent as an Int here, while the cancel and receipt calls send it as a
        // String. On success the view's showEmpty2 is called.
        val paramMap1 = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id
        )
        addDisposable(
            ShellApiUtil.mineApi
                .subtractOrderSurplus(paramMap1, EncryptionUtil.buildSignature(paramMap1)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view!!.showEmpty2()
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * 加载退回订单详情
     */
    fun loadBackOrderDetail(order_id: Int) {
        // The argument is sent as order_back_id, so it must be a return-order id. The reply is
        // parsed and shown exactly like loadOrderDetail's, through showBuyOrderDetail.
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_back_id" to order_id
        )
        addDisposable(
            ShellApiUtil.mineApi
                .fetchOrderBackDetail(paramMap, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val mOrderDetailBean: OrderDetailBean = JsonUtils.parseJson(
                        respond.toString(), OrderDetailBean::class.java
                    ) as OrderDetailBean
                    view!!.showBuyOrderDetail(mOrderDetailBean)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }

    /**
     * * 取消订单
     * @param position I
     * @param order_id O
     * @param cancel_reason C
     */
    fun cancelOrder(position: Int, order_id: String, cancel_reason: String) {
        // Reached from the cancel dialog's listener with the chosen reason. A successful cancel
        // removes the row at position from the view.
        val params = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id,
            "cancel_reason" to cancel_reason
        )
        addDisposable(
            ShellApiUtil.mineApi
                .cancelOrder(params, EncryptionUtil.buildSignature(params)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    view!!.removeItem(position)
                }

                override fun showMessage(msg: String?) {

                }
            })
    }

    /**
     * 加载订单详情
     */
    fun loadOrderDetail(order_id: Int) {
        // Looks up a normal order by order_id and shows it through the same showBuyOrderDetail
        // callback as the return-order detail.
        val paramMap = sortedMapOf(
            "accesstoken" to AppGlobal.ShellGlobal().getAccessToken(),
            "time" to DataTimeUtils.currentSeconds(),
            "order_id" to order_id
        )
        addDisposable(
            ShellApiUtil.mineApi
                .fetchOrderDetail(paramMap, EncryptionUtil.buildSignature(paramMap)),
            object : BaseObserver<Any>(view) {
                override fun onSuccess(respond: Any) {
                    val mOrderDetailBean: OrderDetailBean =
                        (JsonUtils.parseJson(respond.toString(), OrderDetailBean::class.java) as OrderDetailBean)
                    view!!.showBuyOrderDetail(mOrderDetailBean)
                }

                override fun showMessage(msg: String?) {
                }
            })
    }
}
