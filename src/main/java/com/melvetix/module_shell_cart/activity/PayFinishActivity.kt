/*
 * Shows the result of placing an order, with a hot-items fragment below it, and sends the user
 * onward. The route supplies placeOrderType and orderId, and initData reads a second id from
 * preferences. placeOrderType picks both the status text and which id and detail route the
 * see-order button uses. The back-home button only posts an event.
 */
package com.melvetix.module_shell_cart.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import analytics.auto.track.view.hook.ClickReporter
import analytics.auto.track.view.hook.RightClickTracker

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.fragment.shell.HotFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.databinding.AcPayFinishBinding

import kotlin.jvm.JvmField

@Route(path = "/currency/payresult")
class PayFinishActivity : AppActivity<AcPayFinishBinding, AppPresenter<*>>(), IBaseView, View.OnClickListener {
    /**
     * 0 selects the preference id and the first status text, and 1 selects orderId. Any other
     * value leaves see-order doing nothing.
     */
    @JvmField
    @Autowired(name = "shell_placeorder_type")
    var placeOrderType = 0

    /**
     * Parsed with toInt for type 1, so it must be a decimal integer; the default "0" becomes 0.
     */
    @JvmField
    @Autowired(name = "order_id")
    var orderId = "0"

    /**
     * Set from preferences in initData and used for type 0, so onClick depends on initData having
     * run.
     */
    private lateinit var orderID:String

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_pay_finish
    }
    /**
     * Inverts the base class setting rather than fixing a value.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun isTitleBarVisible(): Boolean {
        return !super.isTitleBarVisible()
    }

    override fun initView() {
        val leftView = titleBar.leftView
        leftView.visibility = View.GONE
        titleBar.setRightTitleColor(ContextCompat.getColor(this,R.color.white))
        titleBar.setRightTitleSize(2,16f)
        titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.shell_main_theme))
        titleBar.setLineVisible(false)
        mViewBinding!!.tvStatus.setText(if (placeOrderType==0)"支付成功" else "提交成功")
        mViewBinding!!.refreshLayout.setEnableLoadMore(false)
        setClickable(mViewBinding!!.tvSeeOrder,mViewBinding!!.tvBackToHome)

    }

    override fun initData() {
        orderID = PsqSavePreference.getString("order_id")
        // Adds a new HotFragment on each initData call, with no tag or back-stack entry.
        supportFragmentManager.beginTransaction().add(R.id.fragmentLayout,HotFragment()).commit()
    }
    override fun onClick(view: View?) {
        ClickReporter.trackClick(this, view)
        if (view==mViewBinding!!.tvSeeOrder){
            if (placeOrderType == 1) {
                val bundle = Bundle()
                // The two types use different keys and routes: shell_order_details goes to
                // order_details, and order_id goes to order_detail.
                bundle.putInt("shell_order_details", orderId.toInt())
                NAV.navigateWithBundle(context, "/mine//order_details", bundle)
            }
            if (placeOrderType == 0) {
                val bundle = Bundle()
                bundle.putInt("order_id", orderID.toInt())
                NAV.navigateWithBundle(context, "/mine//order_detail", bundle)
            }
        }else if (view==mViewBinding!!.tvBackToHome){
            // Posts event 11101 with an empty payload; the activity does not finish itself here.
            EventBusUtils.postEvent(RxDataEvent(11101, ""))
        }
    }

    override fun onRightClick(view: View?) {
        RightClickTracker.trackRightClick(this, view)
        // The right title is the way out, since initView hides the left view.
        ActivityManager.finishCurrentActivity()
    }
}
