/*
 * Renders one cart line and routes its clicks to ShellCartPresenter2, which owns the selected game
 * ids and the price totals; the binder only reads and toggles that state. Binding loads the cover,
 * syncs the checkbox from the presenter's selection, shows the rent period or a prompt, and works
 * out the price from the item's price tiers. A checkbox click flips the selection and then adds or
 * deducts this position's price. A date click opens a period dialog, whose confirm sends the new
 * period to the presenter by shop_cart_id.
 */
package com.melvetix.module_shell_cart.adapter

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.TimeUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil
import com.dalvano.nest_tree.lib_dialog.GoodsUseTimeDialog2
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.present.ShellCartPresenter2
import java.text.DecimalFormat

class CartItemBinder(private val presenter: ShellCartPresenter2, private val childFragmentManager: FragmentManager) :
    QuickItemBinder<CartItemBean>() {
    /**
     * Position of the last child click; showTimeDialog reads the item at this index, so it must be
     * set before the dialog is shown.
     */
    private var currentPosition: Int = 0
    private var timeDialog: GoodsUseTimeDialog2? = null
    private lateinit var currentCartItemBean: CartItemBean
    private var decimalFormat: DecimalFormat

    init {
        // Only these three views reach onChildClick; a click anywhere else on the row goes to
        // onClick.
        addChildClickViewIds(R.id.tvDate, R.id.checkBox, R.id.lyCheck)
        decimalFormat = DecimalFormat("0.00") // 保留两位小数
    }

    override fun getLayoutId(): Int {
        return R.layout.item_shell_cart
    }

    override fun convert(holder: BaseViewHolder, data: CartItemBean) {
        GlideUtil.loadRoundFade(context, data.cover_url, 6, holder.getView<ImageView>(R.id.ivImage))

        holder.getView<CheckBox>(R.id.checkBox).isChecked = presenter.getSelectedGameIds().contains(data.game_id)
        // Binding the last row in the adapter's data re-evaluates the select-all state once every
        // row's checkbox has been set.
        if (holder.layoutPosition == adapter.data.size - 1) {
            presenter.refreshCheckAllState(adapter)
        }

        holder.setText(R.id.tvTitle, data.game_name)
            .setText(R.id.tvLanguage, "版本：" + if (data.is_official_chinese) "中文" else "原版")
        //设置时间
        val startTime = data.start_time
        val endTime = data.end_time
        // Day count t of the chosen period; it selects the price tier below and multiplies the
        // daily price.
        val t = DataTimeUtils.countDaysInclusive(startTime, endTime)
        // A start_time of zero or less means no period has been chosen yet, so the row shows a
        // highlighted prompt in place of the dates.
        if (data.start_time > 0) {
            holder.setText(
                R.id.tvDate,
                if (!data.isBuyForever) TimeUtils.formatRentPeriod(data.start_time, data.end_time) else "买断物品"
            )
            holder.setTextColorRes(R.id.tvDate, R.color.text_color_secondary)
        } else {
            holder.setText(R.id.tvDate, "租期：请选择租期")
            holder.setTextColorRes(R.id.tvDate, R.color.app_color_c51)
        }
        //设置价格
        var d = 0.0
        // d ends as the rent_price of the last tier, in list order, whose nonzero day is at most
        // t; a day-0 tier is used only for buy-forever items. With tiers (1 day, 5) and (7 days,
        // 4) and t = 10, d is 4 and the total shows ¥40.00.
        data.type_price.forEach {
            // Each tier must have a non-null numeric day and rent_price, or these lines throw
            // while binding.
            val parseInt = it.day!!.toInt()
            if (parseInt == 0 && data.isBuyForever) {
                d = it.rent_price!!.toDouble()
            } else if (t >= parseInt && parseInt != 0) {
                d = it.rent_price!!.toDouble()
            }
        }
        if (!data.isBuyForever) {
            SpannableStringUtils.of(holder.getView<TextView>(R.id.tvPrice))
                .append("¥" + decimalFormat.format(t * d))
                .setForegroundColor(context.resources.getColor(R.color.color_main))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_18), true)
                .append(decimalFormat.format(d).let { " (¥0/天)".replace("0", it, false) })
                .setForegroundColor(context.resources.getColor(R.color.text_color_hint))
                .setFontSize(ResLoaderUtils.getInteger(R.integer.number_12), true)
                .create()
        } else {
            // Buy-forever items show the stored total price unformatted, not a per-day rate.
            holder.setText(R.id.tvPrice, "¥" + data.total_price)
        }

    }


    override fun onChildClick(holder: BaseViewHolder, view: View, data: CartItemBean, position: Int) {
        super.onChildClick(holder, view, data, position)

        currentPosition = position
        // 时间组件弹窗
        if (view.id == R.id.tvDate) {
            // While the presenter is in lose-items mode the period cannot be edited; the return
            // keeps a date click from reaching the selection code.
            if (!presenter.isLoseItemsEnabled()) {
                showTimeDialog()
            }
            return
        }
        if (view.id == R.id.checkBox || view.id == R.id.lyCheck) {
            //点击当前选中
            val checkBox = holder.getView<CheckBox>(R.id.checkBox)
            // The new state is the inverse of the presenter's selection, not of the checkbox's own
            // state, so the two cannot drift apart.
            checkBox.isChecked = !presenter.getSelectedGameIds().contains(data.game_id)

            presenter.toggleSelection(data.game_id, checkBox.isChecked)
            if (checkBox.isChecked) {
                // The total is adjusted by position only after toggleSelection, so the presenter's
                // selection already matches the change.
                presenter.calculatePrice(position, false)
            } else {
                presenter.deductPrice(position, false)
            }
            //判断刷新全选状态
            presenter.refreshCheckAllState(adapter)
        }
    }

    private fun showTimeDialog() {
        // The item is read from the adapter's data at the clicked position, not from the bound
        // argument.
        currentCartItemBean = data[currentPosition] as CartItemBean
        // The dialog is built for every show, with the tiers of the item that opens it. The listener
        // reads currentCartItemBean when confirm is clicked, so it updates the item that opened
        // the dialog most recently.
        timeDialog = GoodsUseTimeDialog2(
            currentCartItemBean.type_price,
            true
        ).apply {
            setOnConfirmClickListener(object : GoodsUseTimeDialog2.OnConfirmClickListener {
                override fun onConfirmClick(startTime: Long, endTime: Long, startIndex: Int, endIndex: Int) {
                    presenter.updateCartItem(
                        currentCartItemBean.shop_cart_id, startTime, endTime, startIndex, endIndex
                    )
                }

            })
        }
        // Shows the item's current period, which is zero when none has been chosen.
        timeDialog!!.setTime(currentCartItemBean.start_time, currentCartItemBean.end_time)
        timeDialog!!.show(childFragmentManager)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: CartItemBean, position: Int) {
        val bundle = Bundle()
        bundle.putInt("game_id", data.game_id)
        // Tapping the row itself opens the game's detail page with its game_id.
        NAV.instance.navigateWithBundle(view.context, "/main//game_detail", bundle)
    }


}
