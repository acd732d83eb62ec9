/*
 * Shows the detail screen of a return order. initData reads the order id, shows loading and asks
 * OrderListBuyPresenter for the return detail and the return address. The presenter answers
 * through the OrderBuyImpl callbacks showBuyOrderDetail and showDefaultAddress. showBuyOrderDetail
 * stores the detail, fills the goods list and text rows, then calls updateStatusViews to pick
 * which rows appear for the status. orderDetail is lateinit and only set there, so the click
 * handlers and updateStatusViews depend on a detail having arrived; removeItem and an OK activity
 * result reload it with the same orderId.
 */
package com.dalvano.nest_tree.mine.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common.utils.PsqUtils
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_dialog.CancelOrderDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.BackOrderDetailAdapter
import com.dalvano.nest_tree.mine.databinding.AcBackOrderDetailBinding
import com.dalvano.nest_tree.mine.impl.OrderBuyImpl
import com.dalvano.nest_tree.mine.p.OrderListBuyPresenter
import kotlin.math.abs

@Route(path = "/mine//back_order_detail")
class BackOrderDetailActivity :
    AppActivity<AcBackOrderDetailBinding, OrderListBuyPresenter>(), OrderBuyImpl,
    View.OnClickListener {
    /**
     * One adapter lives for the whole screen; each reload replaces its rows through setList
     * instead of creating a new adapter.
     */
    private var adapter: BackOrderDetailAdapter =
        BackOrderDetailAdapter(R.layout.item_goods_back_order)
    /**
     * Stays 0 when the intent carries no "order_id", and is reused for every reload.
     */
    private var orderId = 0
    private lateinit var orderDetail: OrderDetailBean


    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun createPresenter(): OrderListBuyPresenter {
        return OrderListBuyPresenter()
    }

    override fun isTitleBarVisible(): Boolean {
        // Returns the opposite of the base class default.
        return !super.isTitleBarVisible()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_back_order_detail
    }

    override fun initData() {
        showLoading()
        // getIntExtra falls back to 0 when the extra is absent.
        orderId = intent?.getIntExtra("order_id", 0)!!
        presenter.loadBackOrderDetail(orderId)
        presenter.loadAddress()
    }


    /**
     * The position is ignored; the whole detail is fetched again.
     */
    override fun removeItem(position: Int) {
        presenter.loadBackOrderDetail(orderId)
    }

    /**
     * Fills the address block from the result of presenter.loadAddress and makes the arrow
     * background transparent.
     */
    override fun showDefaultAddress(addressBean: AddressEntiy) {
        binding!!.lyAddress.tvUserName.text =
            "收货人：${addressBean.customer}"
        binding!!.lyAddress.tvTel.text = addressBean.mobile
        binding!!.lyAddress.ivArrow.setBackgroundColor(
            resources.getColor(R.color.transparent)
        )
        binding!!.lyAddress.tvAddress.text =
            "收货地址：${addressBean.back_address}"
    }

    override fun showBuyOrderDetail(orderDetailBean: OrderDetailBean) {
        showRetry()
        orderDetail = orderDetailBean
        // Only order_type 2 passes true to setBuy.
        adapter.setBuy(orderDetailBean.order_type == 2)
        adapter.setOrderDetail(orderDetailBean)
        adapter.setList(orderDetailBean.goods)
        binding!!.tvMessage.text = orderDetailBean.message
        // The returned-deposit row and the deposit row both start from deposit_price.
        binding!!.tvBackDeposit.text = "¥" + orderDetail.deposit_price
        binding!!.tvOrderNum.text = "订单编号：${orderDetail.back_number}"
        binding!!.tvExpressNum.text = "快递编号：${orderDetail.express_number}"
        binding!!.tvBackTime.text = "归还时间：${orderDetail.created_at}"
        binding!!.tvFinishTime.text = "完成时间：${orderDetail.updated_at}"
        binding!!.tvRent.text = "¥${orderDetail.price}"
        binding!!.tvDeposit.text = "¥${orderDetail.deposit_price}"
        binding!!.tvFreight.text = "¥${orderDetail.freight_price}"
        // Runs after the texts are set because it reads the same stored orderDetail.
        updateStatusViews()
    }

    /**
     * Every optional row is hidden first, so a reload with a different status does not keep rows
     * shown for the previous one.
     */
    private fun updateStatusViews() {
        binding!!.tvFinishTime.visibility = View.GONE
        binding!!.tvFinishTime.visibility = View.GONE
        binding!!.lyExpressNum.visibility = View.GONE
        binding!!.tvCheckExpress.visibility = View.GONE
        binding!!.lyExamineRemark.visibility = View.GONE
        binding!!.lyActualPrice.visibility = View.GONE
        binding!!.lyTakeTime.visibility = View.GONE
        binding!!.tvCancelOrder.visibility = View.GONE
        val status = orderDetail.status

        // Status 1 shows the pickup time row only when time_slot is non-empty; date is parsed as
        // yyyy-MM-dd, reformatted, then followed by a space and the slot.
        if (status ==1){
            if (!TextUtils.isEmpty(orderDetail.time_slot)){
                binding!!.lyTakeTime.visibility = View.VISIBLE
                var time= AssignmentViewUtils.formatDate(
                    DataTimeUtils.parseToMillis(orderDetail.date,"yyyy-MM-dd")
                )
                binding!!.tvTakeTime.text ="$time "+orderDetail.time_slot
            }
        }

        // For status 2 or 3 a negative surplus_day means overdue: the row turns red and, for
        // example, surplus_day -3 becomes "已超出3天".
        if (status == 3 || status == 2){
            if (orderDetail.surplus_day<0){
                binding!!.lyTakeTime.visibility = View.VISIBLE
                binding!!.lyTakeTime.setBackgroundColor(Color.parseColor("#19F82112"))
                binding!!.tvTakeTime.setTextColor(Color.parseColor("#F82112"))
                binding!!.textView.visibility = View.GONE
                binding!!.tvTakeTime.text ="已超出${abs(orderDetail.surplus_day)}天"
            }
        }
        // status is used directly as an index, so it must lie within the label table's range.
        binding!!.tvOrderStatus.text = Constant.returnProgressLabels[status]


        // Status 1 allows cancelling, status 2 adds the express link and number, and status 3 adds
        // the finish time as well.
        if (status == 1) {
            binding!!.tvCancelOrder.visibility = View.VISIBLE
            binding!!.tvCheckExpress.visibility = View.GONE
        }
        if (status == 2) {
            binding!!.tvCheckExpress.visibility = View.VISIBLE
            binding!!.lyExpressNum.visibility = View.VISIBLE
        }
        if (status == 3) {
            binding!!.tvCheckExpress.visibility = View.VISIBLE
            binding!!.tvFinishTime.visibility = View.VISIBLE
            binding!!.lyExpressNum.visibility = View.VISIBLE

        }
        // When the actual amount equals the deposit, the returned-deposit row is hidden; a
        // non-empty actual amount and the deposit must parse as numbers here.
        if (orderDetail.actual_price.isNotEmpty() &&
            orderDetail.actual_price.toDouble() == orderDetail.deposit_price.toDouble()) {
            binding!!.lyBackDeposit.visibility = View.GONE
        }

        // A positive actual_price shows the actual amount row and switches the deposit text to the
        // primary color; "0" leaves both unchanged.
        if (orderDetail.actual_price.isNotEmpty()) {
            if (orderDetail.actual_price.toDouble() > 0) {
                binding!!.tvBackDeposit.setTextColor(
                    resources.getColor(R.color.text_color_primary)
                )
                binding!!.lyActualPrice.visibility = View.VISIBLE
                binding!!.tvActualPrice.text = "¥${orderDetail.actual_price}"
            }
        }

        // A positive deduct_price shows the review remark row and the deduction, for example "20"
        // becomes "-¥20".
        if (orderDetail.deduct_price.isNotEmpty()) {
            if (orderDetail.deduct_price.toDouble() > 0) {

                binding!!.tvYaJin.textSize = 12f

                binding!!.lyExamineRemark.visibility = View.VISIBLE
                SpannableStringUtils.with(binding!!.tvExamineRemark)
                    .append("审核结果：\n").setForegroundColor(
                        Color.parseColor("#181818")
                    ).setFontSize(
                        ResLoaderUtils.getInteger(R.integer.number_12), true
                    )
                    .append(orderDetail.examine_remark)
                    .create()
                binding!!.tvDeductPrice.text =
                    "-¥${orderDetail.deduct_price}"
            }
        }
    }

    /**
     * Sets the title, attaches the list and wires the buttons; every handler reads orderDetail
     * when clicked.
     */
    override fun initView() {
        setTitle("订单详情")
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = adapter
        binding!!.tvCheckExpress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(
                    this@BackOrderDetailActivity,
                    LogisticsInfoActivity::class.java
                )
                // LogisticsInfoActivity receives the express number under the key
                // "express_number".
                intent.putExtra("express_number", orderDetail.express_number)
                startActivity(intent)
            }
        })

        binding!!.tvCancelOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                //点击取消弹取消理由选择框
                val cancelOrderDialog = CancelOrderDialog()
                // The dialog lists the reasons from Constant.returnReasons.
                cancelOrderDialog.setData(Constant.returnReasons)
                cancelOrderDialog.show(supportFragmentManager)
                cancelOrderDialog.setCancelDialogListener(object :
                    CancelOrderDialog.OnCancelDialogListener {
                    override fun onCallBack(result: String) {
                        // The chosen reason string is not forwarded; only order_back_id goes to
                        // cancelGiveBack.
                        presenter.cancelGiveBack(orderDetail.order_back_id)
                    }
                })
            }

        })

        binding!!.tvCopyOrderNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Copies the return number rather than an order id.
                PsqUtils.copyText(
                    orderDetail.back_number,
                    this@BackOrderDetailActivity
                )
            }
        })

        binding!!.tvCopyExpressNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                PsqUtils.copyText(
                    orderDetail.express_number,
                    this@BackOrderDetailActivity
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK triggers a reload of the detail.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadBackOrderDetail(orderId)
        }
    }


    /**
     * Required by OrderBuyImpl; this screen has no list, empty state or single-item refresh to
     * handle.
     */
    override fun showOrderList(orderListBean: OrderListBean) {
    }

    override fun showEmpty2() {
    }

    override fun refreshItem(position: Int) {
    }

    /**
     * Clicks are handled by the listeners set in initView, so this does nothing.
     */
    override fun onClick(view: View?) {
    }
}
