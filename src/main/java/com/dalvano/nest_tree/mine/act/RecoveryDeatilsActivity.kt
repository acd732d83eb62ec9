/*
 * Shows the details of one recovery order. The order id is injected from the route extra into
 * orderDetailsId. initData sets needRefresh and asks the presenter for the address, and onResume
 * then loads the order, so it is fetched again each time the screen returns to the foreground. The
 * presenter answers through showShippingAddress and showOrderInfo. showOrderInfo either renders an
 * OrderDetailEntity or, for the two success messages it recognises, reloads the order and posts
 * event 11106. Clicks copy numbers, open logistics, start a return, confirm the order, or cancel
 * it through a reason dialog whose answer arrives in onCallBackListener.
 */
package com.dalvano.nest_tree.mine.act

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import autotrack.aop.core.click.hook.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailEntity
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.SingleSelectedDialog
import com.dalvano.nest_tree.lib_dialog.WaitDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderDetailsAdapter
import com.dalvano.nest_tree.mine.databinding.ActRecoveryDeatilsBinding
import com.dalvano.nest_tree.mine.impl.OrderDetailsImpl
import com.dalvano.nest_tree.mine.p.OrderDetailsPresenter
import com.dalvano.nest_tree.widget_ui.CustomMeun
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils

/**
 * Opened through ARouter at this path, with the order id passed under the shell_order_details key.
 */
@Route(path = "/mine//order_details")
class RecoveryDeatilsActivity : AppActivity<ActRecoveryDeatilsBinding, OrderDetailsPresenter>(),
    OrderDetailsImpl, SingleSelectedDialog.OnSelectDialogClickListener {
    /**
     * Built in initView. It is shown before a cancel request and dismissed in showPayResult and
     * showOrderInfo, so initView must run before any of those calls.
     */
    private lateinit var waitDialog: WaitDialog.Builder
    /**
     * Lists only the games whose status is 1; the other games are inflated by hand into
     * llcContainerLayout.
     */
    lateinit var orderDetailsAdapter: OrderDetailsAdapter

    /**
     * Assigned only when showOrderInfo receives an OrderDetailEntity. Click handlers that read it
     * before the first load would hit an uninitialized lateinit.
     */
    lateinit var orderDetailEntity: OrderDetailEntity
    /**
     * The full game list of the last loaded order, passed whole to the apply-send-back screen.
     */
    lateinit var gameList: ArrayList<GameInfoBean>
    /**
     * Set to true when a status-3 order has any game with status 2; nothing in this class sets it
     * back to false.
     */
    var applyReturned = false
    /**
     * Set in initData so that onResume loads the order.
     */
    var needRefresh = false

    @JvmField
    @Autowired(name = "shell_order_details")
    var orderDetailsId: Int = -1
    /**
     * Indexed by status - 1: status 1 maps to the first label and status 5 to the last. A status
     * outside 1..5 makes the lookup in showOrderInfo throw.
     */
    var statusTexts: ArrayList<String> = arrayListOf("待寄出", "已寄出", "已审核", "已取消", "已完成")

    override fun createPresenter(): OrderDetailsPresenter {
        return OrderDetailsPresenter()
    }

    override fun isTitleBarVisible(): Boolean {
        // Returns the opposite of whatever the base class decides.
        return !super.isTitleBarVisible()
    }

    /**
     * Only dismisses the wait dialog; the result value itself is not used.
     */
    override fun showPayResult(type: Any) {
        waitDialog.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_recovery_deatils
    }

    override fun initData() {
        needRefresh = true
        presenter.loadAddress()
    }

    /**
     * Fills in the consignee name, the phone number and the return address.
     */
    override fun showShippingAddress(bean: AddressEntiy) {
        binding.cmAddress.setLeftText("收货人：${bean.customer}")
        binding.cmAddress.setRightText(bean.mobile)
        binding.tvAddress.text = "收货地址：${bean.back_address}"
    }

    /**
     * Hidden by default and shown only for status 1 with a non-empty time_slot. The date is parsed
     * with the pattern yyyy-MM-dd into millis and then formatted by formatDay.
     */
    private fun updateTakeTime() {
        binding.lyTakeTime.visibility = View.GONE
        if (orderDetailEntity.status == 1) {
            if (!TextUtils.isEmpty(orderDetailEntity.time_slot)) {
                binding.lyTakeTime.visibility = View.VISIBLE
                val day = AssignmentViewUtils.formatDay(
                    DataTimeUtils.parseToMillis(orderDetailEntity.date, "yyyy-MM-dd")
                )
                // substring(10) keeps the characters from index 10 onward, so a time_slot shorter
                // than ten characters throws here.
                binding.tvTakeTime.text = "$day ${orderDetailEntity.time_slot!!.substring(10)}"
            }
        }
    }

    /**
     * Both lists are cleared at the start of each showOrderInfo call and refilled from the game
     * list.
     */
    var otherGames: MutableList<GameInfoBean> = ArrayList()
    var recoveryGames: MutableList<GameInfoBean> = ArrayList()
    /**
     * Receives either a status String or an OrderDetailEntity. Any other type only clears the game
     * lists and updates the return button.
     */
    override fun showOrderInfo(type: Any) {
        waitDialog.dismiss()
        recoveryGames.clear()
        otherGames.clear()
        if (type is String) {
            // Only these two exact messages trigger a toast, a reload of the same id, and an
            // EventBus post with code 11106 and an empty payload.
            if (type == "确认订单成功" || type == "取消订单成功") {
                ToastUtils.show(type)
                presenter.loadRecoveryDetail(orderDetailsId)
                EventBusUtils.post(RxDataEvent<String>(11106, ""))
            }
        } else {
            if (type is OrderDetailEntity) {
                orderDetailEntity = type
                // Left text is the status label; the right text decides what tapping cmStatus does
                // in onClick.
                binding.cmStatus.setLeftText(statusTexts[orderDetailEntity.status - 1])
                if (orderDetailEntity.status == 1) {
                    binding.cmStatus.setRightText("取消订单")
                } else {
                    binding.cmStatus.setRightText("查看物流")
                }
                // The !! throws if game is null, so the safe call on the next line never sees
                // null.
                gameList = orderDetailEntity.game!!
                // Games split by status. For example, statuses [1, 2, 1] put two games into
                // recoveryGames and one into otherGames.
                orderDetailEntity.game?.forEachIndexed { index, gameInfoBean ->
                    if (gameInfoBean.status == 1) {
                        recoveryGames.add(gameInfoBean)
                    } else {
                        otherGames.add(gameInfoBean)
                    }
                }
                orderDetailsAdapter.setNewInstance(recoveryGames)
                // Each section title and its list are hidden together when that list is empty.
                binding.tvRecovertTitle.visibility =
                    if (recoveryGames.size == 0) View.GONE else View.VISIBLE
                binding.rvGameList.visibility =
                    if (recoveryGames.size == 0) View.GONE else View.VISIBLE
                binding.tvRetrunTitle.visibility =
                    if (otherGames.size == 0) View.GONE else View.VISIBLE
                binding.llcContainerLayout.visibility =
                    if (otherGames.size == 0) View.GONE else View.VISIBLE

                // Clearing is required because every reload inflates the rows again; without it,
                // rows would pile up.
                binding.llcContainerLayout.removeAllViews()
                otherGames.forEachIndexed { _, bean ->
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.item_order_game_recovery, null)
                    val cmResult: CustomMeun = view.findViewById(R.id.cmResult)
                    GlideApp.with(this).load(bean.cover_url)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(6)))
                        .into(view.findViewById<ImageView>(R.id.ivCovert))
                    // Rows without a remark that have a nonzero actual price show the estimate
                    // struck through, with grey name, edition and count. Rows whose actual price
                    // is "0.00" keep the normal colour.
                    if (TextUtils.isEmpty(bean.remark)) {
                        if (TextUtils.equals(bean.game_actual_price, "0.00")) {
                            SpannableStringUtils.with(view.findViewById<TextView>(R.id.tvPrice))
                                .append("¥${bean.game_estimate_price} ")
                                .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color)).setFontSize(
                                    14,
                                    true
                                )
                                .create()
                        } else {
                            SpannableStringUtils.with(view.findViewById<TextView>(R.id.tvPrice))
                                .append("¥${bean.game_estimate_price} ")
                                .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_D2D2D2)).setFontSize(14, true)
                                .setStrikethrough()
                                .create()
                            view.findViewById<AppCompatTextView>(R.id.tvEdition)
                                .setTextColor(resources.getColor(R.color.common_color_D2D2D2))
                            view.findViewById<AppCompatTextView>(R.id.tvName)
                                .setTextColor(resources.getColor(R.color.common_color_D2D2D2))
                            view.findViewById<AppCompatTextView>(R.id.tvCountNum)
                                .setTextColor(resources.getColor(R.color.common_color_D2D2D2))
                        }
                        val cmRealPrice: CustomMeun = view.findViewById(R.id.cmRealPriceLayout)
                        cmRealPrice.visibility = View.GONE
                    } else {
                        SpannableStringUtils.with(view.findViewById<TextView>(R.id.tvPrice))
                            .append("¥${bean.game_estimate_price} ")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color)).setFontSize(14, true).create()
                    }
                    view.findViewById<AppCompatTextView>(R.id.tvEdition).text =
                        "版本：${bean.language}"
                    view.findViewById<AppCompatTextView>(R.id.tvName).text = bean.game_name
                    view.findViewById<CustomMeun>(R.id.cmRealPriceLayout).visibility = View.VISIBLE
                    view.findViewById<AppCompatTextView>(R.id.tvCountNum).text =
                        "${bean.number}件"
                    // Always shows the actual price, which may be "0.00".
                    view.findViewById<CustomMeun>(R.id.cmRealPriceLayout).setRightText("¥${bean.game_actual_price}")
                    if (!TextUtils.isEmpty(bean.remark)) {
                        cmResult.setRightText(bean.remark)
                    }
                    binding.llcContainerLayout.addView(view)
                }
                // Builds a two-colour line: a grey label followed by the darker order number at
                // 12sp.
                SpannableStringUtils.with(binding.tvOrderNum).append("订单编号：")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.recovery_number)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                // The logistics block appears only when an express number exists.
                binding.llcLogistics.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.express_number)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvExpressNum)
                    .append("物流单号：").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.express_number)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                // Each timestamp row below is hidden when its value is empty; the spannable text
                // is built either way.
                binding.tvPlaceorderTime.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.created_at)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvPlaceorderTime)
                    .append("下单时间：").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.created_at)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                binding.tvDeliveryrTime.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.send_time)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvDeliveryrTime)
                    .append("发货时间：").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.send_time)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                binding.tvReceivingTime.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.finish_time)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvReceivingTime)
                    .append("签收时间：").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.finish_time)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                binding.tvExamineTime.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.examine_time)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvExamineTime)
                    .append("审核时间：").setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.examine_time)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                binding.tvReason.visibility =
                    if (TextUtils.isEmpty(orderDetailEntity.cancel_reason)) View.GONE else View.VISIBLE
                SpannableStringUtils.with(binding.tvReason)
                    .append("订单取消：")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.common_color_7B7B7B))
                    .append(orderDetailEntity.cancel_reason)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base)).setFontSize(12, true)
                    .create()

                // The change-status area appears only for status 3.
                binding.flChangeStatus.visibility =
                    if (orderDetailEntity.status == 3) View.VISIBLE else View.GONE
                // Statuses 1, 2 and 4 show the estimated price under the estimate label; statuses
                // 3 and 5 show the actual price under the actual label.
                binding.cmRealPrice.setRightText(
                    "¥${
                        if (orderDetailEntity.status != 3 && orderDetailEntity.status != 5) orderDetailEntity.estimate_price else orderDetailEntity.actual_price
                    }"
                )
                binding.cmRealPrice.setLeftText(if (orderDetailEntity.status != 3 && orderDetailEntity.status != 5) "预估收益" else "实际收益")

                binding.rcRemarksContent.text = orderDetailEntity.message
                // For status 3, the apply-return button is hidden if any game already has status
                // 2.
                if (orderDetailEntity.status == 3) {
                    orderDetailEntity.game?.forEachIndexed { index, gameInfoBean ->
                        if (gameInfoBean.status == 2) {
                            applyReturned = true
                        }
                    }
                    binding.tvApplyRetrun.visibility = if (!applyReturned) View.VISIBLE else View.GONE
                }
                // Runs after orderDetailEntity is assigned, because updateTakeTime reads it.
                updateTakeTime()
            }
        }
        binding.tvApplyRetrun.visibility = if (applyReturned) View.GONE else View.VISIBLE
    }

    /**
     * The getColor(int, Theme) overload used below needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        waitDialog = WaitDialog.Builder(context)
        titleBar.setTitle("订单详情")
        // Adapter starts with layout id 0; the games are supplied later through setNewInstance in
        // showOrderInfo.
        orderDetailsAdapter = OrderDetailsAdapter(0)
        binding.rvGameList.layoutManager = LinearLayoutManager(this)
        binding.rvGameList.adapter = orderDetailsAdapter
        binding.rvGameList.addItemDecoration(
            RecyclerViewItemDecoration.Builder(this)
                .color(resources.getColor(R.color.common_slipcase_divider_color, null))
                .lastLineVisible(false)
                .firstLineVisible(false)
                .create()
        )
        // Only pull-to-refresh stays enabled, because the order detail has no further pages to
        // load.
        binding.refreshLayout.setEnableLoadMore(false)
        // Sends taps on these five views to onClick.
        setClickable(
            binding.tvApplyRetrun,
            binding.tvConfirmRecovery,
            binding.tvCopyExpressNum,
            binding.tvCopyOrderNum,
            binding.cmStatus
        )
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /**
     * Called by the cancel dialog with the chosen reason. The !! throws on a null reason;
     * otherwise the wait dialog shows until the next presenter callback dismisses it.
     */
    override fun onCallBackListener(reason: String?) {
        waitDialog.show()
        presenter.cancelOrder(orderDetailsId, reason!!)
    }

    /**
     * Every tap is reported to ClickReporter before it is dispatched by view identity.
     */
    override fun onClick(view: View?) {
        ClickReporter.trackClick(this, view)
        if (view == binding.tvApplyRetrun) {
            val bundle = BundleAction.defaultBundle
            // Hands the whole game list and the order's own id, not orderDetailsId, to the return
            // screen.
            bundle!!.putSerializable("shell_apply_send_back", gameList)
            bundle!!.putInt("shell_recovery_id", orderDetailEntity.id)
            NAV.navigateWithBundleAndAnim(
                this,
                "/mine//apply_send_back",
                bundle,
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )
        } else if (view == binding.tvConfirmRecovery) {
            // Sends the routed id; the presenter's answer comes back through showOrderInfo.
            presenter.confirmRecovery(context, orderDetailsId)
        } else if (view == binding.tvCopyExpressNum) {
            ClipboardUtils.copyText(orderDetailEntity.express_number)
            ToastUtils.show("复制成功")
        } else if (view == binding.tvCopyOrderNum) {
            ClipboardUtils.copyText(orderDetailEntity.recovery_number)
            ToastUtils.show("复制成功")
        } else if (view == binding.cmStatus) {
            // Any status other than 1 opens the logistics screen with the express number as a
            // string; status 1 opens the cancel-reason dialog instead.
            if (orderDetailEntity.status != 1) {
                val intent = Intent(this@RecoveryDeatilsActivity, LogisticsInfoActivity::class.java)
                intent.putExtra("express_number", orderDetailEntity.express_number.toString())
                startActivity(intent)
            } else {
                singleSelectDialog.show(supportFragmentManager)
                // This activity registers as the listener, so the chosen reason arrives in
                // onCallBackListener.
                singleSelectDialog.setOnSelectDialogListener(this)
            }
        }
    }

    /**
     * Reloads each time the screen returns to the foreground, so changes made on the return or
     * logistics screens show up here.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            presenter.loadRecoveryDetail(orderDetailsId)
        }
    }

    /**
     * Created lazily on first use and then reused for every later cancel tap.
     */
    val singleSelectDialog: SingleSelectedDialog by lazy {
        SingleSelectedDialog()
    }

}
