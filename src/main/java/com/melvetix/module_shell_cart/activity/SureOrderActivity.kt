/*
 * Confirms an order for the cart items passed in through the intent. initData sums the goods and
 * deposit prices, then asks the presenter for addresses. That callback picks an address and
 * requests order detail, whose postage is added to the total. Address changes that arrive over the
 * event bus repeat the detail request. The confirm button asks the presenter to check the order: a
 * successful check with a usable address opens PayOrderActivity, and a failed one shows a dialog
 * leading to the order detail route.
 */
package com.melvetix.module_shell_cart.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CheckOrderBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.adapter.OrderSureGoodsAdapter
import com.melvetix.module_shell_cart.databinding.AcSureOrderBinding
import com.melvetix.module_shell_cart.imp.SureOrderImpl
import com.melvetix.module_shell_cart.present.SureOrderPresenter
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * 确认订单
 */
class SureOrderActivity : AppActivity<AcSureOrderBinding, SureOrderPresenter>(), SureOrderImpl, View.OnClickListener {

    //是否已经进行地址选择
    private var addressSelected = false

    //是否为购买
    private var buyForever = false

    //收货地址
    var address: AddressEntiy? = null


    var addressList: List<AddressEntiy>? = null

    //商品合计金额
    var goodsTotalPrice = 0.0

    //押金合计
    var depositTotal = 0.0

    //订单总金额
    var orderTotalPrice = 0.0

    //运费
    var freight = 0.0

    //选择的商品
    var cartItems = ArrayList<CartItemBean>()
    /**
     * Filled once in initData with the items from the intent.
     */
    private var goodsAdapter = OrderSureGoodsAdapter(R.layout.item_goods_order_sure)
    /**
     * Always prints two decimals and at least one integer digit, so 12.5 shows as "12.50" and 0.5
     * as "0.50".
     */
    private val priceFormat = DecimalFormat("0.00")

    //显示选中的地址
    private fun showSelectedAddress() {
        // Callers set address before calling, since every field is read through !!; this swaps the
        // choose prompt for the filled address block.
        binding!!.tvChooseAddress.visibility = View.GONE
        binding!!.lyAddress.layout_2.run {
            visibility = View.VISIBLE
            findViewById<View>(R.id.ivArrow).setBackgroundColor(this@SureOrderActivity.resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tvUserName).text = address!!.addressee
            findViewById<TextView>(R.id.tvTel).text = address!!.mobile
            findViewById<TextView>(R.id.tvAddress).apply {
                val province = address!!.province
                val city = address!!.city
                val area = address!!.area
                // The parts are joined with no separator, so province, city, area and detail run
                // together after the label.
                text = "收货地址：$province$city$area${address!!.detail_address}"
            }
        }

    }

    /**
     * 显示提示弹窗
     */
    private fun showTipDialog(checkOrderBean: CheckOrderBean) {
        MessageDialog.Builder(getContext())
            .setMessage(checkOrderBean.msg)
            // 确定按钮文本
            .setConfirm("立即确认")
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {

                override fun onConfirm(dialog: BaseDialog) {
                    val bundle = Bundle()
                    // The id comes from the check result's data, not from this screen's state.
                    bundle.putInt("order_id", checkOrderBean.data.id)
                    NAV.navigateWithBundle(
                        ContextProvider.getInstance().context,
                        "/mine//order_detail",
                        bundle
                    )
                }

                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    private fun openAddressManager() {
        val bundle = BundleAction.defaultBundle
        // defaultBundle has a nullable type and is forced here; the value 1 goes to the address
        // manager under this key.
        bundle!!.putInt("shell_recovery_address_type", 1)
        NAV.navigateWithBundle(
            activity, "/mine//manager_address", bundle
        )
    }

    override fun createPresenter(): SureOrderPresenter {
        return SureOrderPresenter(this)
    }

    override fun isTitleBarVisible(): Boolean {
        // Inverts the base class default, as isEventBusEnabled does below.
        return super.isTitleBarVisible().not()
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_sure_order
    }

    override fun initData() {
        // The extra must be an ArrayList<CartItemBean> under "cartItemList"; if it is missing the
        // cast fails. Later code reads cartItems[0], so the list must not be empty.
        cartItems = intent.getSerializableExtra("cartItemList") as ArrayList<CartItemBean>
        goodsAdapter.addData(cartItems)
        // Only the first item decides whether lyBuyView is hidden.
        if (cartItems[0].isBuyForever) {
            binding!!.lyBuyView.visibility = View.GONE
        }
        for (bean in cartItems) {
            // Reassigned on every pass, so after the loop it holds the last item's flag, which
            // sets the order type label and whether the deposit is charged.
            buyForever = bean.isBuyForever

            // A rental at 10.0 per day whose start and end span 3 days inclusive adds 30.0; a
            // bought item adds its total_price instead.
            goodsTotalPrice += if (buyForever) bean.total_price.toDouble() else
                bean.rent_price
                    .toDouble() * DataTimeUtils.countDaysInclusive(bean.start_time, bean.end_time)
            // The deposit is summed and displayed for every item, even when buying.
            depositTotal += bean.deposit_price.toDouble()
        }
        binding!!.tvOrderType.text = if (buyForever) "购买物品" else "租借物品"
        binding!!.tvGoodTotalPrice.text = "¥" + priceFormat.format(goodsTotalPrice)
        binding!!.tvDeposit.text = "¥" + priceFormat.format(depositTotal)
        // For rentals, goods of 30.00 plus a deposit of 50.00 give 80.00; when buying, the deposit
        // is left out.
        orderTotalPrice = if (buyForever) goodsTotalPrice else goodsTotalPrice + depositTotal
        binding!!.tvOrderPrice.text = "¥" + priceFormat.format(orderTotalPrice)
        presenter.loadAddresses()
    }

    override fun showOrderDetail(orderDetailBean: OrderDetailBean) {
        binding!!.tvFreight.text = "¥" + priceFormat.format(orderDetailBean.postage)
        // The old freight is removed before the new postage is added, so repeated calls do not
        // pile up. With a total of 80, freight 0 and postage 8, the total becomes 88; a later
        // postage of 5 gives 88 - 8 + 5 = 85.
        orderTotalPrice = orderTotalPrice - freight + orderDetailBean.postage
        freight = orderDetailBean.postage
        binding!!.tvOrderPrice.text = "¥" + priceFormat.format(orderTotalPrice)
    }

    override fun showAddressList(list: List<AddressEntiy>?) {
        if (list.isNullOrEmpty()) {
            address = null
            binding!!.tvChooseAddress.visibility = View.VISIBLE
            binding!!.lyAddress.layout_2.visibility = View.GONE
            // With no address, the detail is still requested with id 0, so freight and total are
            // filled in.
            presenter.loadOrderDetail(0, cartItems[0].type)
        } else {
            val size = list.size
            // 优先选默认地址，否则取最后一个
            for (i in 0 until size) {
                if (list[i]!!.type == 1) {
                    address = list[i]
                    break
                } else {
                    address = list[i]
                }
            }
            showSelectedAddress()
            // The first cart item's type stands for the whole order.
            presenter.loadOrderDetail(address!!.id, cartItems[0].type)
        }
    }

    override fun initView() {
        setTitle("确认订单")
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = goodsAdapter
        binding!!.tvConfirm.setOnClickListener {
            // Only starts the check; navigation happens later in showCheckOrder.
            presenter.loadCheckOrder()
        }
        binding!!.lyAddress.layout_2.setOnClickListener {
            openAddressManager()
        }
        binding!!.tvChooseAddress.setOnClickListener {
            openAddressManager()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return super.isEventBusEnabled().not()
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            val message = event
            if (message.code == 4003) {
                addressSelected = true
                // An event with code 4003 must carry an AddressEntiy, or the cast throws. Postage
                // is then requested again for the new address.
                address = message.data as AddressEntiy
                showSelectedAddress()
                presenter.loadOrderDetail(address!!.id, cartItems[0].type)
            }
        }
        if (event is RxDataEvent<*>) {
            val code = event.code
            // 11105 closes the screen; 11107 reloads the list, which picks an address again by the
            // default rule.
            if (code == 11105) {
                finish()
            } else if (code == 11107) {
                presenter.loadAddresses()
            }
        }
    }


    override fun showCheckOrder(checkOrderBean: CheckOrderBean) {
        if (checkOrderBean.isSuccess) {
            // An id of 0 counts as no address, matching the id sent when the list is empty.
            if (address == null || address!!.id == 0) {
                MessageDialog.Builder(getContext())
                    .setMessage("请选择收货地址")
                    // 确定按钮文本
                    .setConfirm("好的")
                    // 不显示取消按钮
                    .showCancelView(false)
                    .show()
                return
            }
            val bean = presenter.buildOrderPay()
            // The trimmed remark is set after the presenter builds the bean, so it overrides any
            // message the bean already held.
            bean.message = binding!!.edtRemark.text.toString().trim()
            val intent = Intent(this@SureOrderActivity, PayOrderActivity::class.java).apply {
                putExtra("orderPayBean", bean)
            }
            startActivity(intent)

        } else {
            showTipDialog(checkOrderBean)
        }
    }
}
