/*
 * Shows the games chosen for recovery with their estimated total, a pickup address and a pickup
 * time slot, then submits them together as one order. The ConfirmOrderImpl callbacks fill the
 * address and the default slot after initData asks the presenter. A sticky event with code 4002
 * supplies the game list, which builds the item rows and the total. The user can change the slot
 * in SubscribeTimeDialog, or the address on another screen that reports back through event 4003.
 * The games must arrive before the order is confirmed, because gameList is read at that point.
 */
package com.dalvano.nest_tree.recovery.act

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import tracker.auto.view.event.click.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.room.shell.manager.DBManager
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.recovery.PushGameEntity
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_dialog.SubscribeTimeDialog
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.dalvano.nest_tree.recovery.R
import com.dalvano.nest_tree.recovery.databinding.ActConfirmOrderBinding
import com.dalvano.nest_tree.recovery.impl.ConfirmOrderImpl
import com.dalvano.nest_tree.recovery.p.ConfirmOrderPrsenter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hjq.toast.ToastUtils

import java.util.ArrayList

/**
 * ARouter resolves this screen by exactly this path string, double slash included, so navigation
 * calls must use the same text.
 */
@Route(path = "/recovery//confirm_order")
class ConfirmOrderActivity :
    AppActivity<ActConfirmOrderBinding, ConfirmOrderPrsenter>(),
    ConfirmOrderImpl {
    /**
     * Built in initView; shown when the order is confirmed and dismissed in showOrderStatus on
     * success or in showOrderError.
     */
    private lateinit var waitDialog: WaitDialog.Builder
    /**
     * Assigned only by the 4002 sticky event; onConfirm and showOrderStatus read it, and reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var gameList: MutableList<RecoveryGameEntity>
    /**
     * Reset to zero and summed again on every 4002 event, so it always matches the rows currently
     * shown.
     */
    private var totalPrice = 0.0
    /**
     * Null means no address is chosen; submitOrder stops with a toast in that case.
     */
    private var address: AddressEntiy? = null
    /**
     * One dialog instance is reused on every open; showSubscribeTimes gives it the slot list.
     */
    private var subscribeTimeDialog = SubscribeTimeDialog()
    /**
     * Emptied and rebuilt on each confirm, so it only ever holds the current games.
     */
    private var pushGames: MutableList<PushGameEntity> = ArrayList()
    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    // 取件日期与时间段
    var takePartDate = ""
    /**
     * takePartDate is parsed as yyyy-MM-dd in showTakePartTime, and an empty value means no slot
     * has been chosen; takePartTime is shown as text only.
     */
    var takePartTime = ""

    /**
     * Returns the opposite of the base class default for this screen.
     */
    override fun isTitleBarVisible(): Boolean =
        !super.isTitleBarVisible()

    override fun getLayoutId(): Int {
        return R.layout.act_confirm_order
    }

    /**
     * Both requests start together; their results come back through showAddressList and
     * showSubscribeTimes.
     */
    override fun initData() {
        presenter.fetchAddressList()
        presenter.fetchSubscribeTimes()
    }

    override fun createPresenter(): ConfirmOrderPrsenter {
        return ConfirmOrderPrsenter()
    }

    /**
     * Builds a two-part line: the date as MM月dd日 with its relative-day label in brackets in the
     * normal text colour, then the slot text in the theme colour, both at 14.
     */
    private fun showTakePartTime() {
        SpannableStringUtils.building_start(mViewBinding!!.tvTimes)
            .append(DataTimeUtils.formatCurrentTime(takePartDate, "MM月dd日") + "(" + DataTimeUtils.getRelativeDayLabel(takePartDate, "yyyy-MM-dd") + ") ")
            .setForegroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.common_text_color
                )
            )
            .setFontSize(14, true)
            .append(takePartTime)
            .setFontSize(14, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.shell_main_theme
                )
            )
            .create()
    }

    /**
     * The first line joins name and mobile with one space; the second joins province, city, area
     * and detail with no separator.
     */
    private fun showAddress() {
        if (address != null) {
            mViewBinding!!.tvAddress.text = (address?.addressee).toString() + " " + address?.mobile
            mViewBinding!!.tvDeatilAddress.text = (address?.province).toString() + address?.city + address?.area + address?.detail_address
        } else {
            mViewBinding!!.tvAddress.text = ""
            mViewBinding!!.tvDeatilAddress.text = ""
        }
    }

    /**
     * The address is checked first and then the date. The time is not checked, because every path
     * that sets the date also sets the time.
     */
    @SingleClick
    private fun submitOrder() {
        if (address == null) {
            ToastUtils.show("请选择取件地址")
            return
        }
        if (TextUtils.isEmpty(takePartDate)) {
            ToastUtils.show("请选择取件时间")
            return
        }
        MessageDialog.Builder(context)
            .setMessage("确定回收吗？")
            .setConfirm(R.string.common_confirm)
            .setCancel("取消")
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog) {
                    waitDialog.show()
                    // Clearing first keeps a second confirm from sending the games twice.
                    pushGames.clear()
                    for (recoveryGameEntity in gameList) {
                        val entity = PushGameEntity(recoveryGameEntity.game_id, recoveryGameEntity.pack)
                        pushGames.add(entity)
                    }
                    // Only game_id and pack from each game go into the JSON array sent to the
                    // server.
                    val pushData = Gson().toJson(pushGames)
                    // The date is sent on its own and also joined to the slot with one space; the
                    // user's note is trimmed.
                    presenter.submitOrder(
                        pushData, address?.addressee, address?.mobile,
                        address?.province, address?.city, address?.area,
                        address?.detail_address,
                        takePartDate, "$takePartDate $takePartTime", mViewBinding.edtMessage.text.toString().trim()
                    )
                }
            })
            .show()
    }

    override fun showAddressList(addressList: MutableList<AddressEntiy>?) {
        // The first address with type 1 is chosen; if none has it, the loop ends on the last one.
        // For example, types [0,1,0] choose index 1, and types [0,0] choose index 1.
        if (addressList != null && addressList.isNotEmpty()) {
            for (i in addressList.indices) {
                val addressEntiy = addressList[i]
                if (addressEntiy.type == 1) {
                    address = addressList[i]
                    break
                }
                address = addressList[i]
            }
            showAddress()
        } else {
            address = null
            showAddress()
        }
    }

    /**
     * Acts only when the status equals the exact success text; any other status changes nothing
     * here.
     */
    override fun showOrderStatus(statusStr: String, order_id: String) {
        if (TextUtils.equals("订单提交成功", statusStr)) {
            waitDialog.dismiss()
            // Runs on a pool thread so the database calls stay off the main thread, with one
            // countByParams call per game using its time value.
            threadPool.execute(Runnable {run {
                for (entity in gameList) {
                    DBManager.getInstance(this@ConfirmOrderActivity).countByParams("time", entity.time.toString())
                }
            } }
            )
            // The result screen receives type 1 and the order id. It opens from whichever activity
            // ContextProvider reports as current, and then the current activity finishes.
            val bundle = Bundle()
            bundle.putInt("shell_placeorder_type", 1)
            bundle.putString("order_id", order_id)
            val baseActivity = ContextProvider.getInstance()
            NAV.navigateWithBundleAndAnim(
                baseActivity.getCurrentActivity(),
                "/currency/payresult",
                bundle,
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
            ToastUtils.show("订单提交成功")
            ActivityManager.finishCurrentActivity()
        }
    }

    override fun showSubscribeTimes(subscribetimeentiy: MutableList<SubscribeTimeEntiyItem>) {
        // Defaults to the first day and its first slot, so the list must hold at least one day
        // with at least one slot, or get(0) throws.
        takePartDate = subscribetimeentiy.get(0).time
        takePartTime = subscribetimeentiy.get(0).items.get(0).time_str
        showTakePartTime()
        subscribeTimeDialog.setList(subscribetimeentiy)
    }

    override fun initView() {
        // Must run before any submit, because waitDialog is lateinit.
        waitDialog = WaitDialog.Builder(context)
        titleBar.setTitle("确认订单")
        // Sends taps on these three views to onClick.
        setClickable(mViewBinding!!.cmChooseTakePartTime, mViewBinding!!.cmChooseAddress, mViewBinding!!.tvConfirm)
        // The page is a single fixed form, so loading more is turned off.
        mViewBinding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Returns the opposite of the base class default for event bus delivery.
     */
    override fun isEventBusEnabled(): Boolean =
        !super.isEventBusEnabled()

    override fun onClick(v: View?) {
        ClickReporter.reportClick(this, v)
        // The listener is set again on every open. Its callback stores the date and slot together,
        // redraws the line and closes the dialog.
        if (v === mViewBinding!!.cmChooseTakePartTime) {
            subscribeTimeDialog.show(supportFragmentManager)
            subscribeTimeDialog.setOnclickListener(object : SubscribeTimeDialog.TakePartTimeListener {
                override fun callBackTime(dateTime: String, doubleTime: String) {
                    takePartDate = dateTime
                    takePartTime = doubleTime
                    showTakePartTime()
                    subscribeTimeDialog.dismiss()
                }
            })
        } else if (v === mViewBinding!!.cmChooseAddress) {
            // Opens the address manager with type 1; onEventBus handles a returned address under
            // code 4003.
            val bundle = BundleAction.defaultBundle
            bundle!!.putInt("shell_recovery_address_type", 1)
            NAV.navigateWithBundleAndAnim(
                activity,
                "/mine//manager_address",
                bundle,
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
        } else if (v === mViewBinding!!.tvConfirm) {
            submitOrder()
        }
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            val eventMessage = event
            // The data is cast straight to AddressEntiy and replaces the current address; any
            // other payload type throws ClassCastException.
            if (eventMessage.code == 4003) {
                val dataList = eventMessage.data
                address = dataList as AddressEntiy
                showAddress()
            }
        }
        if (event is RxDataEvent<*>) {
            // Fetches the list again, so showAddressList runs its selection again and replaces an
            // address the user picked by hand.
            if ((event as RxDataEvent<*>).code == 11107) {
                presenter.fetchAddressList()
            }
        }
    }

    /**
     * The 4002 sticky event carries the game list; it is cast unchecked to
     * MutableList<RecoveryGameEntity>.
     */
    override fun onReceiveStickyEvent(event: Any?) {
        super.onReceiveStickyEvent(event)
        if (event is EventMessage<*>) {
            val eventMessage = event
            if (eventMessage.code == 4002) {
                totalPrice = 0.0
                val dataList = eventMessage.data
                gameList = dataList as MutableList<RecoveryGameEntity>
                // Clearing first keeps a repeated sticky event from adding duplicate rows.
                mViewBinding!!.llcContainerLayout.removeAllViews()
                for (i in gameList.indices) {
                    val recoveryGameEntity = gameList[i]
                    val itemNestedLayout =
                        LayoutInflater.from(this).inflate(R.layout.item_common_recovery, null)
                    GlideApp.with(this)
                        .load(recoveryGameEntity.game_cover)
                        .apply(
                            RequestOptions()
                                .transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f)))
                        )
                        .into(itemNestedLayout.findViewById<ImageView>(R.id.ivCovert))
                    SpannableStringUtils.building_start(itemNestedLayout.findViewById<TextView>(R.id.tvPrice))
                        .append("¥" + recoveryGameEntity.game_price + " ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.shell_main_theme
                            )
                        )
                        .setFontSize(14, true)
                        .append("/预回收价")
                        .setFontSize(12, true)
                        .setForegroundColor(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.common_text_color
                            )
                        )
                        .create()
                    (itemNestedLayout.findViewById<View>(R.id.tvEdition) as AppCompatTextView).text =
                        "版本：" + recoveryGameEntity.language + recoveryGameEntity.packText
                    (itemNestedLayout.findViewById<View>(R.id.tvName) as AppCompatTextView).text =
                        recoveryGameEntity.game_name
                    mViewBinding!!.llcContainerLayout.addView(itemNestedLayout)
                    // game_price must be non-null and numeric, or this throws. For example, prices
                    // "12.5" and "30" give 42.5, shown as "¥42.5 /共2件（预估收益）".
                    totalPrice += recoveryGameEntity.game_price!!.toDouble()
                }
                SpannableStringUtils.building_start(mViewBinding!!.tvTotalPrice)
                    .append("¥" + totalPrice + " ")
                    .setForegroundColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.shell_main_theme
                        )
                    )
                    .setFontSize(16, true)
                    .append("/共" + gameList.size + "件")
                    .setFontSize(12, true)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.common_text_color
                        )
                    )
                    .append("（预估收益）")
                    .setFontSize(12, true)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.color_d2d2d2
                        )
                    )
                    .create()
            }
        }
    }

    override fun showOrderError(errorMsg: String) {
        waitDialog.dismiss()
        // Only errors whose text contains this phrase get a dialog. Any other error message is
        // shown as a toast.
        if (errorMsg.contains("绑定支付宝")) {
            MessageDialog.Builder(context)
                .setMessage("请先绑定收款账号")
                .setConfirm(R.string.common_confirm)
                .setCancel("取消")
                .setCancelable(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }

                    // Opens the account binding screen with no bundle.
                    override fun onConfirm(dialog: BaseDialog) {
                        NAV.navigateToPathWithBundle(
                            "/mine//Account_Bind",
                            null
                        )
                    }
                })
                .show()
        } else {
            ToastUtils.show(errorMsg)
        }
    }

    /**
     * Returns 0 as the transition animation id.
     */
    override fun getTransitionAnimId(): Int =
        0

}
