/*
 * Drives the return of a rented order. The presenter loads the order, the pickup time slots and
 * the sender addresses, and reports back through showOrderDetail, showSubscribeTimes and
 * showAddresses; each stores its result in a field and redraws its part of the screen. The user
 * can change the pickup slot in a dialog, or pick an address on the address manager screen, which
 * comes back as an event bus message. Confirm checks the time and the address, then shows a dialog
 * whose wording depends on surplus_day; confirming that dialog submits the return, and
 * onGiveBackSuccess posts an event and closes the screen.
 */
package com.dalvano.nest_tree.mine.act

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.track.click.view.hook.ClickReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.lib_dialog.SubscribeTimeDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderDetailAdapter
import com.dalvano.nest_tree.mine.databinding.ActGiveBackOrderBinding
import com.dalvano.nest_tree.mine.impl.GiveBackImpl
import com.dalvano.nest_tree.mine.p.GiveBackPresenter
import com.luck.picture.lib.tools.ToastUtils

/**
 * Description 租借归还
 */
@Route(path = "/mine//give_back")
class GiveBackOrderActivity : AppActivity<ActGiveBackOrderBinding, GiveBackPresenter>(),
    GiveBackImpl {
    /**
     * The chosen sender address, null until showAddresses or an event with code 4003 sets it;
     * confirm is refused while it is null.
     */
    private var address: AddressEntiy? = null
    /**
     * Replaced by showOrderDetail; until then, confirm reads id and surplus_day from this default
     * instance.
     */
    private var orderDetailBean: OrderDetailBean = OrderDetailBean()
    private var threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    private var orderDetailAdapter = OrderDetailAdapter(R.layout.item_goods_order_sure)
    /**
     * Pickup date and slot text, first filled from the first entry in showSubscribeTimes, then by
     * the dialog callback; both must be non-empty before confirm goes ahead, and
     * updateTakePartTimeText parses the date as yyyy-MM-dd.
     */
    var takePartDate = ""
    var takePartTime = ""
    private var price: Double = 0.0

    /**
     * lateinit and created in initView, so showSubscribeTimes and the time picker click both rely
     * on initView having run first.
     */
    private lateinit var subscribetimedialog: SubscribeTimeDialog
    override fun getLayoutId(): Int {
        return R.layout.act_give_back_order
    }

    /**
     * Inverts the base class's setting; onEventBus below depends on events being delivered to this
     * screen.
     */
    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    /**
     * Inverts the base class's setting; initView writes the title into mTitleBar.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun createPresenter(): GiveBackPresenter {
        return GiveBackPresenter()
    }

    override fun initView() {
        mTitleBar.setTitle("租借归还")
        mViewBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding!!.recyclerView.adapter = orderDetailAdapter

        subscribetimedialog = SubscribeTimeDialog()
        // Routes taps on these three views to onClick.
        setClickable(
            mViewBinding!!.cmChooseTakePartTime,
            mViewBinding!!.cmChooseAddress,
            mViewBinding!!.tvConfirm
        )
    }

    override fun initData() {
        showEmpty()
        // A missing extra gives order id 0. The three loads are separate, and each result comes
        // back through its own show method.
        presenter.loadOrderDetail(intent.getIntExtra("order_id", 0))
        presenter.loadSubscribeTimes()
        presenter.loadSenderAddresses()
    }

    override fun showOrderDetail(orderDetailBean: OrderDetailBean) {
        showRetry()
        this.orderDetailBean = orderDetailBean
        bindOrderDetail()
    }

    override fun showAddresses(bean: List<AddressEntiy>?) {
        // A null or empty list clears the address, so confirm will ask for one.
        if (bean.isNullOrEmpty()) {
            this.address = null
            updateAddressView()
        } else {
            for (i in 0 until bean.size) {
                // prefer the default address (type 1), otherwise the last one
                if (bean[i].type == 1) {
                    this.address = bean[i]
                    break
                }
                this.address = bean[i]
            }
            updateAddressView()
        }

    }

    override fun showSubscribeTimes(subscribeTimeBean: List<SubscribeTimeEntiyItem>) {
        // Uses the first date and its first slot as the default; the list and that date's items
        // must both be non-empty, or indexing throws.
        takePartDate = subscribeTimeBean[0].time
        takePartTime = subscribeTimeBean[0].items[0].time_str
        updateTakePartTimeText()
        // The dialog gets the full list so the user can choose a different slot.
        subscribetimedialog.setList(subscribeTimeBean)
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            // Code 4003 carries the AddressEntiy picked on the address screen; the cast throws if
            // the data is of another type.
            if (event.code == 4003) {
                address = event.data as AddressEntiy
                updateAddressView()
            }

        }
        if (event is RxDataEvent<*>) {
            // Code 11107 reloads the sender addresses, which runs the default-address choice in
            // showAddresses again.
            if (11107 == event.code) {
                presenter.loadSenderAddresses()
            }
        }
    }

    override fun onClick(view: View?) {
        ClickReporter.trackClick(this, view)
        if (view == mViewBinding!!.cmChooseTakePartTime) {
            subscribetimedialog.show(supportFragmentManager)
            subscribetimedialog.setOnclickListener(object : SubscribeTimeDialog.TakePartTimeListener {
                override fun callBackTime(dateTime: String, doubleTime: String) {
                    // The callback overwrites both the date and the slot, then redraws the label.
                    takePartDate = dateTime
                    takePartTime = doubleTime
                    updateTakePartTimeText()
                }

            })
        } else if (view == mViewBinding!!.cmChooseAddress) {
            val bundle = BundleAction.defaultBundle!!
            // Type 1 is passed to the address manager; the address picked there returns through
            // the 4003 event handled above.
            bundle.putInt("shell_recovery_address_type", 1)
            NAV.navigateWithBundleAndAnim(
                activity,
                "/mine//manager_address",
                bundle,
                R.anim.ios_in_window,
                R.anim.ios_out_window
            )

        } else if (view == mViewBinding!!.tvConfirm) {
            // Checks run in this order: pickup time first, then address, and only then the confirm
            // dialog.
            if (TextUtils.isEmpty(takePartDate) || TextUtils.isEmpty(takePartTime)) {
                ToastUtils.s(context, "请选择取件时间")
                return
            }
            if (address == null) {
                ToastUtils.s(context, "请选择地址")
                return
            }
            // A negative surplus_day means the order is overdue. For example, -3 shows the deposit
            // deduction warning, while 0 or more shows the notice that rent is not refunded on
            // early return.
            if (orderDetailBean.surplus_day < 0) {
                showConfirmDialog("超期结算", "该订单已超出归还时间，需扣除部分押金")
            } else if (orderDetailBean.surplus_day >= 0) {
                showConfirmDialog("", "若提前归还租金不予退还")
            } else {
                showConfirmDialog("", "是否确认归还？")
            }

        }
    }

    override fun onGiveBackSuccess() {
        // Posts code 11104 with "backSuccess" before the screen finishes.
        EventBusUtils.post(RxDataEvent(11104, "backSuccess"))
        ToastUtils.s(ActivityManager.getTopActivity(), "归还成功")
        finish()
    }

    private fun updateAddressView() {
        mViewBinding!!.cmChooseAddress.setRightText(address?.addressee + " " + address?.mobile)
        mViewBinding!!.tvDeatilAddress.text =
            address?.province + address?.city + address?.area + address?.detail_address
    }

    private fun updateTakePartTimeText() {
        // Builds two spans, each at size 14. The first holds the date as MM月dd日 plus a relative
        // day label in brackets, in the common text color. The second holds the slot text in the
        // theme color.
        SpannableStringUtils.with(mViewBinding!!.cmChooseTakePartTime.rightView)
            .append(DataTimeUtils.formatCurrentTime(takePartDate, "MM月dd日") + "(" + DataTimeUtils.getRelativeDayLabel(takePartDate, "yyyy-MM-dd") + ") ")
            .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
            .setFontSize(14, true)
            .append(takePartTime)
            .setFontSize(14, true)
            .setForegroundColor(ContextCompat.getColor(context, R.color.shell_main_theme))
            .create()
    }

    private fun showConfirmDialog(title: String, message: String) {
        MessageDialog.Builder(context)
            .setMessage(message)
            .setTitle(title)
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.cancel)
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog) {
                    // Sends the order id, each address field, the pickup date and slot, and the
                    // trimmed remarks; success arrives in onGiveBackSuccess.
                    presenter.submitGiveBack(
                        orderDetailBean.id, address?.addressee,
                        address?.mobile,
                        address?.province,
                        address?.city,
                        address?.area,
                        address?.detail_address,
                        takePartDate,
                        takePartTime,
                        mViewBinding.tvRemarks.text.toString().trim()
                    )
                }

            }).show()
    }

    private fun bindOrderDetail() {
        // Hidden first, and shown again only when surplus_price is non-empty and parses above
        // zero.
        mViewBinding!!.tvSurplusPrice.visibility = View.GONE
        val order_type: Int = orderDetailBean.order_type // 2 买断
        // Order type 2 switches the adapter to buyout display, and the deposit and freight fields
        // below then show "0".
        if (order_type == 2) {
            orderDetailAdapter.setBuy(true)
        } else {
            orderDetailAdapter.setBuy(false)
        }
        orderDetailAdapter.setOrderDetailBean(orderDetailBean)
        val list = orderDetailBean.goods
        // The goods list is appended to whatever the adapter already holds.
        orderDetailAdapter.addData(list)

        mViewBinding!!.tvPriceType.text = if (order_type == 2) "买断" else "租金"
        mViewBinding!!.tvRent.text = String.format("¥%s", orderDetailBean.price)
        mViewBinding!!.tvDeposit.text = if (order_type == 2) "0" else String.format(
            "¥%s",
            orderDetailBean.deposit_price
        )
        // For example, a surplus_price of "45.5" with a surplus_day of -3 shows "-¥45.5" next to a
        // label reading overdue 3 days, using the absolute value of the day count.
        if (!TextUtils.isEmpty(orderDetailBean.surplus_price) && orderDetailBean.surplus_price.toDouble() > 0) {
            mViewBinding!!.tvSurplusPrice.visibility = View.VISIBLE
            mViewBinding!!.tvSurplusPrice.setRightText("-" + String.format("¥%s", orderDetailBean.surplus_price))
            mViewBinding!!.tvSurplusPrice.setLeftText("赔付押金（超期" + Math.abs(orderDetailBean.surplus_day) + "天）")
        }
        mViewBinding!!.tvFreight.text = if (order_type != 2) String.format(
            "¥%s",
            orderDetailBean.freight_price
        ) else "0"
        mViewBinding!!.tvOrderNum.text = "订单：" + orderDetailBean.order_number
        // The status text is looked up in Constant.orderStatuses by the order_status value.
        mViewBinding!!.tvOrderStatus.text = Constant.orderStatuses[orderDetailBean.order_status]
        // Payable total is the deposit minus the overdue deduction, both parsed from strings; a
        // deposit of "500" and surplus of "120" gives 380 before formatting, an empty surplus 500.
        mViewBinding!!.tvTotalPrice.text =
            String.format("¥%s", StringUtils.formatPrice(orderDetailBean.deposit_price.toDouble() - (orderDetailBean.surplus_price.toDoubleOrNull() ?: 0.0)))
    }
}
