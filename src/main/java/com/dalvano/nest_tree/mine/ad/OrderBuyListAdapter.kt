/*
 * Binds a paged list of order rows, and routes taps on a row or its action buttons. For each
 * order, convert fills in the order number, the status text, one inflated sub-view per goods
 * entry, and the totals. It then shows only the action buttons that fit order_status and
 * deposit_status. The init block registers the adapter as its own item and child click listener,
 * so button taps reach onItemChildClick, which hands the row's bean to the fragment's presenter. A
 * tap on the row itself opens one of two detail activities.
 */
package com.dalvano.nest_tree.mine.ad

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.BackOrderDetailActivity
import com.dalvano.nest_tree.mine.act.OrderDetailActivity
import com.dalvano.nest_tree.mine.fg.OrderListBuyFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class OrderBuyListAdapter(private val fragment: OrderListBuyFragment) :
    BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_list),
    LoadMoreModule, OnItemClickListener, OnItemChildClickListener {
    /**
     * Declared lateinit, so reading it before setItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonItemClickListener: CommonItemClickListener

    private fun getOrderStatusText(orderStatus: Int): String {
        // order_status is used as an index into Constant.orderStatuses, so it must be within that
        // table's range or binding throws.
        return Constant.orderStatuses[orderStatus]
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getItem uses the adapter position, so the bean always matches the row whose button was
        // tapped.
        val detailBean = getItem(position)
        when (view.id) {
            R.id.tvCancelOrder -> {
                // The cast requires the view to live inside an AppCompatActivity; any other host
                // context throws ClassCastException. The position is passed so the presenter can
                // refer back to this row.
                fragment.listPresenter().showCancelOrderDialog(
                    (view.context as AppCompatActivity).supportFragmentManager,
                    detailBean.id.toString(), position
                )
            }

            R.id.tvPay -> {
                fragment.listPresenter().payOrder(detailBean)
            }

            R.id.tvCheckExpress -> {
                fragment.listPresenter().openLogistics(context, detailBean.express_number)
            }

            R.id.tvConfirmGoods -> {
                fragment.listPresenter().showConfirmReceiptDialog(context, detailBean.id.toString())
            }

            R.id.tvGiveBack -> {

                fragment.listPresenter().giveBack(context, detailBean)

            }

            R.id.tvFinishOrder -> {
                fragment.listPresenter().showOverdueSettlementDialog(context, detailBean.id)
            }


        }

    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        holder.setText(R.id.tvOrderNum, "订单：" + item.order_number)
        holder.setText(R.id.tvOrderStatus, getOrderStatusText(item.order_status))
        val lyGameInfo = holder.getView<LinearLayout>(R.id.lyGameInfo)
        // Rows are recycled, so earlier goods views must be cleared here, or a reused row would
        // show the previous order's goods as well as its own.
        lyGameInfo.removeAllViews()
        item.goods.forEach { gameInfoBean ->
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.order_list_game_info, lyGameInfo, false)
            // The cover is center-cropped and drawn with corners rounded by 6dp, converted to
            // pixels.
            Glide.with(context).load(gameInfoBean.cover_url)
                .apply(
                    RequestOptions().transform(
                            RoundedCorners(
                                CommonUtils.dp2px(
                                    6f
                                )
                            )
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                CommonUtils.dp2px(
                                    6f
                                )
                            )
                        )
                ).into(
                    inflate.findViewById<ImageView>(R.id.ivImage)
                )

            val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = gameInfoBean.game_name

            val tvLanguage = inflate.findViewById<TextView>(R.id.tvLanguage)
            tvLanguage.text = "版本：" + gameInfoBean.language

            val tvDayPrice = inflate.findViewById<TextView>(R.id.tvDayPrice)
            // A bought-outright order has no daily rate, so the per-day label is removed from the
            // layout instead of left blank.
            if (!item.isBuyForever) {

                tvDayPrice.visibility = View.VISIBLE
                tvDayPrice.text = " (¥" + gameInfoBean.day_price + "/天)"
            } else {
                tvDayPrice.visibility = View.GONE
            }

            val tvPrice = inflate.findViewById<TextView>(R.id.tvPrice)
            // For a rental the shown price is the daily price times the days; for example
            // day_price 2.5 and total_day 4 gives 10.0 before StringUtils.formatDouble formats it.
            // A buy-out shows gameInfoBean.price unchanged.
            tvPrice.text =
                ("¥" + if (item.isBuyForever) gameInfoBean.price else StringUtils.formatDouble(
                    gameInfoBean.day_price.toDouble() * item.total_day.toDouble()
                ))

            val tvData = inflate.findViewById<TextView>(R.id.tvData)
            // removeRange(0, 5) drops the first five characters of each date string, and throws
            // IndexOutOfBoundsException when a date is shorter than five characters.
            tvData.text =
                if (!item.isBuyForever) "租期：" + item.start_date.removeRange(
                    0,
                    5
                ) + "－" + item.end_date.removeRange(
                    0,
                    5
                ) + " (" + item.total_day.toString() + "天)" else "买断物品"

            lyGameInfo.addView(inflate)
        }

        holder.setText(R.id.tvTotalGoodsNum, "共" + item.total_num + "件，实付款")
        holder.setText(R.id.tvTotalPrice, "￥" + item.total_price)

        // Hide all action buttons, then show the ones that fit the order status
        holder.setGone(R.id.tvCancelOrder, true)
        holder.setGone(R.id.tvCheckExpress, true)
        holder.setGone(R.id.tvPay, true)
        holder.setGone(R.id.tvConfirmGoods, true)
        holder.setGone(R.id.tvGiveBack, true)
        holder.setGone(R.id.tvFinishOrder, true)
        // Each status gets its own set of buttons: 0 shows cancel and pay, 1 shows cancel, 2 shows
        // express and confirm receipt, 3 shows express and give back, and 4 and 5 show express
        // only. Any other value leaves every button hidden.
        if (item.order_status == 0) {
            holder.setVisible(R.id.tvCancelOrder, true)
            holder.setVisible(R.id.tvPay, true)
        }
        if (item.order_status == 1) {

            holder.setVisible(R.id.tvCancelOrder, true)
        }
        if (item.order_status == 2) {
            holder.setVisible(R.id.tvCheckExpress, true)
            holder.setVisible(R.id.tvConfirmGoods, true)

        }
        if (item.order_status == 3) {

            holder.setVisible(R.id.tvCheckExpress, true)
            holder.setVisible(R.id.tvGiveBack, true)
        }
        if (item.order_status == 4) {

            holder.setVisible(R.id.tvCheckExpress, true)
        }
        if (item.order_status == 5) {

            holder.setVisible(R.id.tvCheckExpress, true)


        }
        // This check runs after the status checks so that it wins over them: with deposit_status
        // 1, a status-3 row shows finish in place of give back, and its express button stays.
        if (item.deposit_status == 1) {
            holder.setVisible(R.id.tvFinishOrder, true)
            holder.setGone(R.id.tvGiveBack, true)
        }

    }

    init {
        setOnItemClickListener(this)
        // Only these ids are sent to onItemChildClick; a new button must be added here as well as
        // to the when block there.
        addChildClickViewIds(
            R.id.tvCancelOrder, R.id.tvCheckExpress, R.id.tvPay, R.id.tvConfirmGoods, R.id.tvGiveBack,R.id.tvFinishOrder
        )

        setOnItemChildClickListener(this)

    }

    fun setItemClickListener(commonItemClickListener: CommonItemClickListener) {
        this.commonItemClickListener = commonItemClickListener
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row counts as a return only when both conditions hold: status 5 with order_back_id 0,
        // for example, still opens the normal order detail. Both branches use the extra key
        // "order_id", but they carry different ids.
        val detailBean: OrderDetailBean = data[position]
        if (detailBean.order_back_id > 0 && detailBean.order_status == 5) {
            val intent = Intent(context, BackOrderDetailActivity::class.java)
            intent.putExtra("order_id", detailBean.order_back_id)
            context.startActivity(intent)
        } else {

            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("order_id", detailBean.id)
            context.startActivity(intent)
        }

    }
}
