/*
 * Lets the user pick games from a recovery to send back and submit the return with a shipping
 * address. The game list arrives as an ARouter extra and is shown through an OrderDetailsAdapter.
 * The address is chosen on the address manager screen, delivered back through the event bus,
 * stored in address and rendered into the address card. Confirm refuses to continue until address
 * is set; it then rebuilds applyBackGameList from the checked rows and, after the shipping-cost
 * dialog, calls presenter.applyReturn, whose reply reaches showOrderInfo.
 */
package com.dalvano.nest_tree.mine.act

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.recovery.GameEntity
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.OrderDetailsAdapter
import com.dalvano.nest_tree.mine.databinding.ActApplySendBackBinding
import com.dalvano.nest_tree.mine.impl.OrderDetailsImpl
import com.dalvano.nest_tree.mine.p.OrderDetailsPresenter
import com.google.gson.Gson
import com.hjq.toast.ToastUtils

/**
 * @description: 申请寄回
 */
@Route(path = "/mine//apply_send_back")
class ApplySendBackActivity : AppActivity<ActApplySendBackBinding, OrderDetailsPresenter>(),
    OrderDetailsImpl {
    override fun getLayoutId(): Int = R.layout.act_apply_send_back
    lateinit var orderDetailsAdapter: OrderDetailsAdapter
    /**
     * Rebuilt from scratch on every confirm, so a game unchecked between two attempts is left out
     * of the next request.
     */
    private var applyBackGameList: MutableList<GameEntity> = ArrayList()
    @JvmField
    @Autowired(name = "shell_apply_send_back")
    var sendBackGames: ArrayList<GameInfoBean>? = null

    /**
     * Defaults to -1 when no shell_recovery_id extra is supplied, and is sent unchanged as the
     * recovery id in applyReturn.
     */
    @JvmField
    @Autowired(name = "shell_recovery_id")
    var recoveryId = -1
/**
 * Set only by onEventBus; confirm uses it as the gate for submitting.
 */
var address: AddressEntiy?=null
    override fun createPresenter(): OrderDetailsPresenter = OrderDetailsPresenter()

    /**
     * Inverts the base default; onEventBus is the only place address gets set, so this screen
     * depends on event delivery.
     */
    override fun isEventBusEnabled(): Boolean  = !super.isEventBusEnabled()
    override fun initData() {
        // Relies on initView having created the adapter; a null sendBackGames passes straight
        // through to setNewInstance.
        orderDetailsAdapter.setNewInstance(sendBackGames as ArrayList<GameInfoBean>?)
    }

    override fun initView() {
        titleBar.setTitle("申请寄回")
        orderDetailsAdapter = OrderDetailsAdapter(1)
        binding.rvGameList.layoutManager = LinearLayoutManager(this)
        binding.rvGameList.adapter = orderDetailsAdapter
        setClickable(binding.cmAddress,binding.tvConfirm)
    }

    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            binding.cmAddress -> {
                // AddressManagerActivity reads type 2 into addressType and passes it to its
                // adapter.
                val bundle = BundleAction.defaultBundle!!
                bundle.putInt("shell_recovery_address_type",2)
                NAV. navigateWithBundle(activity,
                    "/mine//manager_address",bundle)
            }
            binding.tvConfirm -> {
                if (address!=null){
                    applyBackGameList.clear()
                    // A null result from collectCheckedItems yields an empty list, and each
                    // checked row contributes only its game_id. For example, two checked games
                    // give two GameEntity entries, which Gson turns into a two-element JSON array.
                    for (gameInfoBean in orderDetailsAdapter.collectCheckedItems() ?: emptyList()) {
                        applyBackGameList.add(GameEntity(gameInfoBean.game_id))
                    }
                    MessageDialog.Builder(context)
                            .setMessage("寄回需自付运费（到付）")
                            .setConfirm(R.string.common_confirm)
                            .setCancel(R.string.cancel)
                            .setCancelable(true)
                            .setListener(object : MessageDialog.OnListener {
                                override fun onConfirm(dialog: BaseDialog) {
                                   // Region parts are joined without separators here, so province
                                   // A, city B and area C become "ABC", unlike the space-separated
                                   // text shown in tvUserInfo.
                                   presenter.applyReturn(Gson().toJson(applyBackGameList),address?.mobile,address?.addressee,recoveryId,"${address?.province}${address?.city}${address?.area}",address?.detail_address)
                                }

                                override fun onCancel(dialog: BaseDialog) {
                                    dialog.dismiss()
                                }
                            })
                            .show()
                }
                else ToastUtils.show("请选择收货地址")
            }
        }
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            // Only code 4004 is handled, and its data is cast straight to AddressEntiy.
            if (event.code == 4004) {
              address= event.data as AddressEntiy
                                 // The detail address goes on the first line at size 18, then the
                                 // addressee and mobile at size 12, both in the common text color.
                                 SpannableStringUtils.with(binding.tvAddressInfo)
                                        .append("${address?.detail_address}\n")
                                        .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                                        .setFontSize(18, true)
                                        .append("${address?.addressee} ${address?.mobile}").setFontSize(12, true)
                                        .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                                        .create()
                                binding.tvUserInfo.visibility = View.VISIBLE
                                binding.lyUserInfo.visibility = View.VISIBLE
                                binding.tvUserInfo.text =("${address?.province} " + "${address?.city} " +
                                        "${address?.area}")
                                // The default tag shows only when the address type equals 1.
                                binding.stvDefaultTag.visibility =
                                        if (address?.type==1) View.VISIBLE else View.GONE
                            }

        }
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun showOrderInfo(obj: Any) {
        if(obj is String){
            // Only this exact success string closes the screen; any other String, or a non-String
            // result, leaves it open.
            if (obj=="申请寄回成功"){
                ActivityManager.finishCurrentActivity()
            }

        }
    }

    override fun showPayResult(obj: Any) {
    }

    override fun showShippingAddress(bean: AddressEntiy) {
    }
}
