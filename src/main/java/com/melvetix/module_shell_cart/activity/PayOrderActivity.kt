/*
 * Runs the payment screen for a cart order. The user picks WeChat or Alipay, and confirming asks
 * the presenter either to create the order or, if one already exists, to pay it. The presenter
 * answers through showCreatedOrder, which records the order id, sets a 30-minute deadline if none
 * is set yet, and hands the order data to the chosen SDK. Alipay runs on a worker thread and posts
 * its result map to handler; a success posts event 129, which onEventBus turns into finish.
 * payType, orderId, orderCreated and deadline carry state between these steps, and the countdown
 * is redrawn from deadline on every onStart once an order exists.
 */
package com.melvetix.module_shell_cart.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import tracking.auto.aspect.view.click.ClickReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.utils.PsqLogUtil
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.cart.CreateOrderBean
import com.dalvano.nest_tree.common_entiy.shell.cart.OrderPayBean
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.databinding.AcPayOrderBinding
import com.melvetix.module_shell_cart.imp.PayOrderImpl
import com.melvetix.module_shell_cart.present.PayOrderPresenter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Route(path = "/cart//payActivity")
class PayOrderActivity : AppActivity<AcPayOrderBinding, PayOrderPresenter>(), PayOrderImpl,
View.OnClickListener {


    /**
     * Filled in initData from the launch extras and sent to createOrder when no order exists yet.
     */
    private lateinit var orderPayBean: OrderPayBean
    /**
     * 1 selects WeChat and 2 selects Alipay, both here and in showCreatedOrder; the default 1
     * matches the WeChat box checked in initView.
     */
    private var payType: Int = 1
    private var orderId: String? = null
    private lateinit var wxApi: IWXAPI
    /**
     * Epoch milliseconds, where 0 means unset, so the first deadline computed is kept across later
     * payment attempts.
     */
    private var deadline: Long = 0
    /**
     * Decides whether the confirm button calls createOrder or payOrder.
     */
    private var orderCreated: Boolean = false

    
    /**
     * Inverts whatever the base class returns.
     */
    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }



    override fun getLayoutId(): Int {
        return R.layout.ac_pay_order

    }

    /**
     * Setting orderCreated here makes later confirm taps pay this order instead of creating
     * another one.
     */
    override fun showCreatedOrder(createOrderBean: CreateOrderBean) {
        // Saved under "order_id" so the id outlives this screen.
        PsqSavePreference.putString("order_id", createOrderBean.order_id)
        orderId = createOrderBean.order_id
        orderCreated = true
        when (payType) {
            1 -> {
                if (deadline == 0L) {
                    // The timestamp is in seconds, so it is scaled to ms before adding 30 minutes;
                    // for example, 1000 gives 1,000,000 + 1,800,000 = 2,800,000.
                    deadline = createOrderBean.timestamp.toLong() * 1000 + 30 * 60 * 1000

                }
                wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true)
                sendWeChatPayRequest(createOrderBean)
            }
            2 -> {
                if (deadline == 0L) {
                    // The Alipay branch reads no server time, so the deadline counts from the
                    // local clock instead.
                    deadline =
                        DataTimeUtils.getNowMillis() + 30 * 60 * 1000
                }
                payWithAlipay(createOrderBean)
            }
        }

    }

    override fun createPresenter(): PayOrderPresenter {

        return PayOrderPresenter()
    }

    override fun initData() {
        orderPayBean = intent?.getSerializableExtra("orderPayBean") as OrderPayBean
        // This read runs second, so the bundle's value is the one kept.
        orderPayBean = bundle?.getSerializable("orderPayBean") as OrderPayBean
        if (orderPayBean.isCreateOrder) {
            orderCreated = true
            orderId = orderPayBean.order_id
            // For an existing order the deadline is create_time plus 30 minutes; for example,
            // 10:00:00 gives 10:30:00.
            deadline = DataTimeUtils.parseToMillis(
                orderPayBean.create_time,
                "yyyy-MM-dd HH:mm:ss"
            ) + 30 * 60 * 1000
            showCountdown()
        }
        // The price is shown as received, prefixed with the yuan sign.
        binding.tvOrderPrice.text = "¥${orderPayBean.total_price}"
        binding.checkWeiChat.setOnClickListener(this)
        binding.lyWeiChatPay.setOnClickListener(this)
        binding.checkAlipay.setOnClickListener(this)
        binding.lyAliPay.setOnClickListener(this)
    }

    override fun initView() {
        SpannableStringUtils
            .with(binding.tvWeiChat)
            .append("微信")
            .setForegroundColor(resources.getColor(R.color.text_color_base))
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true)
            .append("\n推荐安装微信5.0及以上版本的用户使用")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
            .setForegroundColor(resources.getColor(R.color.text_color_secondary))
            .create()
        SpannableStringUtils
            .with(binding.tvAliPay)
            .append("支付宝")
            .setForegroundColor(resources.getColor(R.color.text_color_base))
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_14), true)
            .append("\n推荐安装支付宝5.0及以上版本的用户使用")
            .setFontSize(ResLoaderUtils.getInteger(R.integer.number_10), true)
            .setForegroundColor(resources.getColor(R.color.text_color_secondary))
            .create()
        binding.lyDownTime.visibility = View.GONE
        // Starts checked so the UI agrees with payType's default of 1.
        binding.checkWeiChat.setChecked(true,true)
        setTitle("支付订单")
        binding.tvConfirmPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Event 11105 is posted on every tap, before either branch runs.
                EventBusUtils.post(RxDataEvent(11105, ""))
                if (orderCreated) {
                    presenter.payOrder(orderId,payType)
                } else {
                    // The chosen method travels to the server as a string inside the bean.
                    orderPayBean.pay_type = payType.toString()
                    presenter.createOrder(orderPayBean)
                }
            }
        })
    }

    /**
     * When the deadline has passed, the layout still appears but the timer is not started.
     */
    private fun showCountdown() {
        binding.lyDownTime.visibility = View.VISIBLE
        val remaining = deadline - DataTimeUtils.getNowMillis()
        if (remaining > 0) {
            binding.countdownTime.start(remaining)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    /**
     * Each method has both a checkbox and a row mapped to it; unchecking the other box keeps only
     * one method selected.
     */
    override fun onClick(v: View?) {
        ClickReporter.trackClick(this, v)
        when (v) {
            binding.checkWeiChat, binding.lyWeiChatPay -> {
                payType = 1
                binding.checkAlipay.setChecked(false)
                binding.checkWeiChat.setChecked(true,true)
            }
            binding.checkAlipay, binding.lyAliPay -> {
                payType = 2
                binding.checkWeiChat.setChecked(false)
                binding.checkAlipay.setChecked(true,true)
            }
        }
    }

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread, and its result map is handed
     * back through handler with what = 1.
     */
    private fun payWithAlipay(createOrderBean: CreateOrderBean) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@PayOrderActivity)
            val result = alipay.payV2(createOrderBean.pay, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    private fun sendWeChatPayRequest(createOrderBean: CreateOrderBean) {
        val request = PayReq()
        request.appId = createOrderBean.appid
        request.partnerId = createOrderBean.partnerid
        request.prepayId = createOrderBean.prepayid
        request.nonceStr = createOrderBean.noncestr
        // toLong throws if timestamp is not numeric.
        request.timeStamp = (createOrderBean.timestamp.toLong()).toString()
        request.packageValue = createOrderBean.packageX
        request.sign = createOrderBean.sign
        wxApi.sendReq(request)
    }

    /**
     * Created while the activity is constructed, so with no Looper argument it handles messages on
     * the thread that built the activity.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                PsqLogUtil.v(msg.obj)
                //解析支付返回结果
                val payResultMap = msg.obj as Map<String, String>
                PsqLogUtil.w("支付状态码为:" + payResultMap["resultStatus"])
                // Status codes not listed here are ignored.
                when (Integer.valueOf(payResultMap["resultStatus"])) {
                    9000 -> {
                        showToast("支付成功")
                        var bundle = Bundle()
                        // Tells the result screen which flow it came from.
                        bundle.putInt("shell_placeorder_type", 0)
                        // Event 129 is the one onEventBus answers with finish, so this screen
                        // closes after a success.
                        EventBusUtils.post(RxDataEvent(129, ""))
                        NAV.navigateWithBundle(ContextProvider.getInstance().context, "/currency/payresult", bundle)
                    }
                    8000 -> PsqLogUtil.w("正在处理中，支付结果未知")
                    4000 -> showToast("支付失败")
                    5000 -> PsqLogUtil.w("重复请求")
                    6001 -> {
                        PsqLogUtil.w("用户中途取消")
                        showToast("用户取消")
                    }
                    6002 -> PsqLogUtil.w(" 网络连接出错")
                    6004 -> PsqLogUtil.w("支付结果未知")
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown view once the activity is gone.
        binding.countdownTime.stop()
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        when (event) {
            is RxDataEvent<*> -> {
                when (event.code) {
                    // Only code 129 is acted on; all other events fall through unchanged.
                    129 -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Recomputing from deadline on each start keeps the countdown right after the user comes back
     * from the payment app.
     */
    override fun onStart() {
        super.onStart()
        if (orderCreated) {
            showCountdown()
        }
    }


    /**
     * 0 is returned as the transition animation id.
     */
    override fun getTransitionAnimId(): Int {
        return 0
    }
}
