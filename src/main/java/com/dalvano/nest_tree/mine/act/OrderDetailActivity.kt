/*
 * Shows one order's detail screen and switches its buttons and countdown by order status. initData
 * reads the order id from the launching intent, shows the empty state and asks
 * OrderListBuyPresenter to load it. The presenter answers through showBuyOrderDetail, which stores
 * the bean, fills the goods list, address, prices and time rows, and then calls updateActionViews
 * to pick the visible buttons. Button clicks, refreshItem, removeItem, an OK activity result and
 * event-bus code 11104 all go back to the presenter, mostly to reload the same order id.
 */
package com.dalvano.nest_tree.mine.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderDetailAdapter
import com.dalvano.nest_tree.mine.databinding.AcOrderDetailBinding
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl
import com.dalvano.nest_tree.mine.p.OrderListBuyPresenter
import kotlin.math.abs

/**
 * The route path keeps its double slash, the same form used for the return-order page this screen
 * navigates to.
 */
@Route(path = "/mine//order_detail")
class OrderDetailActivity : AppActivity<AcOrderDetailBinding, OrderListBuyPresenter>(), OrderBuyImpl, View.OnClickListener {
    /**
     * Assigned only in showBuyOrderDetail; the click listeners and updateActionViews read it, so
     * any access before the first load throws UninitializedPropertyAccessException.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Declared as Any but holds an Int after initData; every load call casts it with `as Int`, so
     * it must stay an Int.
     */
    private var orderId: Any = 0
    /**
     * One adapter is kept across reloads, which is why goods are added only while it is still
     * empty.
     */
    private var orderDetailAdapter: OrderDetailAdapter = OrderDetailAdapter(R.layout.item_goods_order_sure)

    /**
     * Set when an event-bus message equals "backSuccess"; while true, the next detail that has a
     * positive order_back_id sends the user to the return-order page instead.
     */
    private var isBackSuccess = false

    /**
     * Returns the opposite of the base class default rather than a fixed value.
     */
    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun isTitleBarVisible(): Boolean {
       return !super.isTitleBarVisible()
    }

    override fun createPresenter(): OrderListBuyPresenter {
        return OrderListBuyPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_order_detail
    }

    override fun initData() {
        // getIntExtra gives 0 when the extra is missing or is not an Int. For example, a String
        // extra "42" gives 0 here, and the fallback parses it to 42. If neither form is present,
        // the String lookup returns null and the !! throws; a non-numeric string makes toInt
        // throw.
        orderId = intent?.getIntExtra("order_id", 0)!!
        if (orderId == 0){
            orderId = intent?.getStringExtra("order_id")!!.toInt()
        }
        // The page shows its empty state until the presenter answers; showBuyOrderDetail switches
        // it with showRetry.
        showEmpty()
        presenter.loadOrderDetail(orderId as Int)
    }

    /**
     * The base class's retry hook reloads the same order id.
     */
    override fun showEmpty2() {
        presenter.loadOrderDetail(orderId as Int)
    }

    override fun initView() {
        setTitle("订单详情")
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = orderDetailAdapter

        // Every listener below reads orderDetailBean at click time, so it uses the latest loaded
        // order.
        binding!!.tvCheckExpress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.openLogistics(getContext(), orderDetailBean.express_number)
            }
        })
        binding!!.tvCancelOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val supportFragmentManager: FragmentManager = this@OrderDetailActivity.supportFragmentManager
                presenter.showCancelOrderDialog(
                    supportFragmentManager,
                    orderDetailBean.id.toString()
                )
            }
        })
        binding!!.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.showConfirmReceiptDialog(
                    getContext(),
                    orderDetailBean.id.toString()
                )
            }
        })
        binding!!.tvCopyOrderNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PsqUtils.copyText(orderDetailBean.order_number, this@OrderDetailActivity)
            }
        })
        binding!!.tvCopyExpressNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PsqUtils.copyText(orderDetailBean.express_number, this@OrderDetailActivity)
            }
        })
        binding!!.tvPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.payOrder(orderDetailBean)
            }
        })
        binding!!.tvGiveBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.giveBack(getContext(), orderDetailBean)
            }
        })
        binding!!.tvFinishOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val context: Context = getContext()
                presenter.showOverdueSettlementDialog(context, orderDetailBean.id)
            }
        })
    }


    /**
     * Hides every status-dependent view first, so a reload after a status change does not leave
     * buttons from the previous status showing. Each status block then turns on only its own
     * views. The deposit check at the end runs for every status.
     */
    private fun updateActionViews() {

        binding!!.tvBackTime.visibility = View.GONE
        binding!!.tvFinishTime.visibility = View.GONE
        binding!!.tvDownDay.visibility = View.GONE
        binding!!.tvCancelOrder.visibility = View.GONE
        binding!!.tvSignTime.visibility = View.GONE
        binding!!.tvCancelMsg.visibility = View.GONE
        binding!!.lyExpressNum.visibility =
            if (TextUtils.isEmpty(orderDetailBean.express_number)) View.GONE else View.VISIBLE
        binding!!.tvSendTime.visibility =
            if (TextUtils.isEmpty(orderDetailBean.send_time)) View.GONE else View.VISIBLE
        binding!!.lyDownTime.visibility = View.GONE
        binding!!.tvCheckExpress.visibility = View.GONE
        binding!!.tvConfirm.visibility = View.GONE
        binding!!.tvPay.visibility = View.GONE

        // 默认隐藏操作按钮，显示操作栏
        binding!!.tvGiveBack.visibility = View.GONE
        binding!!.tvFinishOrder.visibility = View.GONE
        binding!!.lyButtonBar.visibility = View.VISIBLE

        val order_status = orderDetailBean.order_status
        // The numeric status is used directly to look up its label in Constant.orderStatuses.
        binding!!.tvOrderStatus.text = Constant.orderStatuses[order_status]

        // The status checks are separate ifs on one value, so at most one of them matches. Status
        // 0 is the only one that starts the 30-minute countdown.
        if (order_status == 0) {
            binding!!.tvCancelOrder.visibility = View.VISIBLE
            binding!!.lyDownTime.visibility = View.VISIBLE
            binding!!.tvPay.visibility = View.VISIBLE
            startCountdown()
        }

        if (order_status == 1) {
            binding!!.tvCancelOrder.visibility = View.VISIBLE
        }

        if (order_status == 2) {
            binding!!.tvConfirm.visibility = View.VISIBLE
            binding!!.tvCheckExpress.visibility = View.VISIBLE
        }

        if (order_status == 3) {
            binding!!.tvGiveBack.visibility = View.VISIBLE
            binding!!.tvSignTime.visibility = View.VISIBLE
            binding!!.tvCheckExpress.visibility = View.VISIBLE

            // Values 0 to 2 are shown as 1 to 3 days: 2 becomes "3天". When the value is 0, the
            // text is set to "1天" again and the colours turn amber.
            val surplusDays = orderDetailBean.getSurplus_day()
            if (surplusDays in 0..2) {
                // 剩余1-3天
                binding!!.lyDownTime.visibility = View.VISIBLE
                binding!!.tvDownDay.visibility = View.VISIBLE
                binding!!.countdownTime.visibility = View.GONE   // 不展示倒计时视图
                binding!!.tvDownDay.text = "${1 + orderDetailBean.surplus_day}天"
                binding!!.tvDownTimeTitle.text = "剩余归还时间"

                if (orderDetailBean.surplus_day == 0) {
                    // 0为剩余1天的展示分支
                    binding!!.lyDownTime.setBackgroundColor(Color.parseColor("#19FFBC1F"))
                    binding!!.tvDownDay.setTextColor(Color.parseColor("#FFBC1F"))
                    binding!!.tvDownTimeTitle.setTextColor(Color.parseColor("#FFBC1F"))
                    binding!!.tvDownDay.text = "1天"
                }
            }

            // A negative value is shown as days over, in red: -4 becomes "已超出4天".
            if (orderDetailBean.surplus_day < 0) {
                // 已超期
                binding!!.lyDownTime.visibility = View.VISIBLE
                // 样式改变
                binding!!.lyDownTime.setBackgroundColor(Color.parseColor("#19F82112"))
                binding!!.tvDownDay.setTextColor(Color.parseColor("#F82112"))
                // 显示红色“已超出X天”
                binding!!.tvDownTimeTitle.visibility = View.GONE
                binding!!.countdownTime.visibility = View.GONE
                binding!!.tvDownDay.visibility = View.VISIBLE
                binding!!.tvDownDay.text = "已超出" + abs(orderDetailBean.surplus_day) + "天"
            }

            // Runs after the day branches and overwrites their text and colours. For example, with
            // deposit 199 and surplus 199, the page shows grey "超期未还" whatever surplus_day is. The
            // prices are compared as Doubles with exact equality.
            if (orderDetailBean.deposit_price.toDouble() == orderDetailBean.surplus_price.toDouble()) {
                binding!!.lyDownTime.visibility = View.VISIBLE
                binding!!.tvDownTimeTitle.visibility = View.GONE
                binding!!.countdownTime.visibility = View.GONE
                binding!!.lyDownTime.setBackgroundColor(resources.getColor(R.color.bg_gray))
                binding!!.tvDownDay.setTextColor(resources.getColor(R.color.text_color_hint))
                binding!!.tvDownDay.text = "超期未还"
                binding!!.tvDownDay.visibility = View.VISIBLE
            }
        }

        if (order_status == 4) {
            binding!!.tvSignTime.visibility = View.VISIBLE
        }
        if (order_status == 5) {
            // Statuses 5 and 6 hide the whole action bar rather than single buttons.
            binding!!.lyButtonBar.visibility = View.GONE
            binding!!.tvSignTime.visibility = View.VISIBLE
        }
        if (order_status == 6) {
            binding!!.lyButtonBar.visibility = View.GONE
            binding!!.tvCancelMsg.visibility = View.VISIBLE
        }

        // Depends only on deposit_status, not on order_status, so it can add the finish button to
        // any of the status layouts above.
        if (orderDetailBean.getDeposit_status() == 1) {
            binding!!.tvFinishOrder.visibility = View.VISIBLE
        }

    }

    /**
     * Called back by the presenter with each loaded order; the same path handles the first load
     * and every reload.
     */
    override fun showBuyOrderDetail(orderDetailBean: OrderDetailBean) {
        showRetry()
        if(isBackSuccess){
            if (orderDetailBean.order_back_id > 0){
                val bundle = Bundle();
                bundle.putInt("order_id", orderDetailBean.order_back_id)
                // Opens the return-order detail with order_back_id and then closes this page. The
                // early return happens before orderDetailBean is assigned.
                NAV.navigateWithBundleAndAnim(getContext(), "/mine//back_order_detail",bundle, R.anim.ios_in_window, R.anim.ios_out_window);
                finish()
                return
            }
        }

        var order_type = orderDetailBean.order_type
        binding!!.tvGoodsType.text = if (order_type == 2)"买断物品" else "租借物品"
        // Must be assigned before the adapter and updateActionViews read it.
        this.orderDetailBean = orderDetailBean
        orderDetailAdapter.setBuy(order_type == 2)
        orderDetailAdapter.setOrderDetailBean(orderDetailBean)
        // Goods are added only on the first load so reloads do not duplicate rows. Later loads
        // keep that first list and only pass the new bean to setOrderDetailBean.
        if (orderDetailAdapter.data.size == 0) {
            val goods: List<GameInfoBean> = orderDetailBean.goods
            orderDetailAdapter.addData(goods)
        }
        binding!!.lyAddress.tvUserName.text = "收货人：" + orderDetailBean.addressee
        binding!!.lyAddress.tvTel.text = orderDetailBean.mobile
        binding!!.lyAddress.ivArrow.setBackgroundColor(resources.getColor(R.color.transparent))
        binding!!.lyAddress.tvAddress.text = "收货地址：" + orderDetailBean.region + orderDetailBean.detail_address
        binding!!.tvMessage.text = orderDetailBean.message

        binding!!.tvPriceType.text = if (orderDetailBean.order_type == 2) "买断" else "租金"
        binding!!.tvRent.text = "¥" + orderDetailBean.price
        // A zero or negative surplus hides the breach row; a positive one is shown as a deduction,
        // e.g. 15 becomes "-¥15".
        if (orderDetailBean.surplus_price.toDouble() <= 0) {
            binding!!.lyBreach.visibility = View.GONE
        } else {
            binding!!.tvBreachPrice.text = "-¥" + orderDetailBean.surplus_price
            binding!!.lyBreach.visibility = View.VISIBLE
        }
        // Buyout orders show a plain "0" with no currency sign for deposit and freight.
        binding!!.tvDeposit.text = if (order_type == 2)"0" else "¥" + orderDetailBean.deposit_price
        binding!!.tvFreight.text = if (order_type == 2) "0" else "¥" + orderDetailBean.freight_price


        // Each entry is [label, target TextView, value]; the loop below relies on this order when
        // it casts the entries back.
        val list: MutableList<Any> = mutableListOf()
        list.add(listOf("订单编号：", binding!!.tvOrderNum, orderDetailBean.order_number))
        list.add(listOf("物流单号：", binding!!.tvExpressNum, orderDetailBean.express_number))

        list.add(listOf("下单时间：", binding!!.tvCreateTime, orderDetailBean.created_at))
        list.add(listOf("发货时间：", binding!!.tvSendTime, orderDetailBean.send_time))
        list.add(listOf("签收时间：", binding!!.tvSignTime, orderDetailBean.sign_time))
        // An empty cancel reason is shown as "订单已超时".
        list.add(
            listOf(
                "订单取消：", binding!!.tvCancelMsg, if (TextUtils.isEmpty(
                        orderDetailBean.cancel_reason
                    )
                ) "订单已超时" else orderDetailBean.cancel_reason
            )
        )
        for (index in list.indices) {
            val list1 = list.get(index) as List<*>
            // Writes the label in the secondary colour at the size from R.integer.number_12, then
            // the value in bold primary colour. A null value turns into the text "null" through
            // toString.
            SpannableStringUtils.with(list1.get(1) as TextView).append(list1.get(0).toString())
                .setForegroundColor(resources.getColor(R.color.text_color_secondary)).setFontSize(
                    ResLoaderUtils.getInteger(
                        R.integer.number_12
                    ), true
                ).append(list1.get(2).toString()).setBold()
                .setForegroundColor(resources.getColor(R.color.text_color_primary)).create()
        }
        //价格、总数
        binding!!.OrderPrice.text = "¥" + orderDetailBean.total_price
        binding!!.tvTotalNum.text = " /共" + orderDetailBean.total_num + "件"
        // Runs last because it reads the stored bean and overrides the visibility of rows the loop
        // just filled, such as the sign, send and cancel rows.
        updateActionViews()

    }

    /**
     * The interface requires this method; this screen does nothing with addresses.
     */
    override fun showDefaultAddress(addressBean: AddressEntiy) {

    }

    /**
     * Both item callbacks ignore position and reload the whole order.
     */
    override fun refreshItem(position: Int) {
        presenter.loadOrderDetail(orderId as Int)
    }
    override fun removeItem(position: Int) {
        presenter.loadOrderDetail(orderId as Int)
    }

    /**
     * Any OK result reloads the order, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            presenter.loadOrderDetail(orderId as Int)
        }
    }

    /**
     * The deadline is created_at plus 1,800,000 ms. For example, an order created at 10:00:00 and
     * checked at 10:12:00 has 1,080,000 ms left. If no time is left, the countdown is not started.
     */
    private fun startCountdown() {
        val createdAtMillis = DataTimeUtils.parseToMillis(orderDetailBean.created_at, "yyyy-MM-dd HH:mm:ss")
        val deadline = createdAtMillis + 30 * 60 * 1000 // 创建时间 + 30分钟
        val remaining = deadline - DataTimeUtils.getNowMillis()

        if (remaining > 0) {
            binding!!.countdownTime.start(remaining)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running countdown together with the page.
        binding!!.countdownTime.stop()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is RxDataEvent<*>) {
            // Every event with code 11104 reruns initData, which reads the intent again, shows the
            // empty state and reloads. Only the "backSuccess" message also sets the redirect flag
            // first.
            if (event.code == 11104) {
                val mEvent: RxDataEvent<*> = event
                if (mEvent.message.equals("backSuccess")) {
                    isBackSuccess = true
                }
                initData()
            }
        }
    }

    /**
     * The interface requires this method; this screen shows a single order, not a list.
     */
    override fun showOrderList(orderListBean: OrderListBean) {
    }
}
