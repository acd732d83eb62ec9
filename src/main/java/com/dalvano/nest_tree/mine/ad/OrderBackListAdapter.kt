/*
 * Lists return orders as cards. Each card shows the return number, a status label taken from
 * Constant.returnProgressLabels, one inflated sub-row per returned game, the order totals, and
 * action buttons chosen by the status. A tap on a card opens BackOrderDetailActivity with that
 * card's return id. Implementing LoadMoreModule gives the list the library's load-more support.
 */
package com.dalvano.nest_tree.mine.ad

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.utils.Constant
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.BackOrderDetailActivity
import com.dalvano.nest_tree.mine.fg.OrderListBackFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

class OrderBackListAdapter(orderListBuyFragment: OrderListBackFragment) :
    BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_list_back), LoadMoreModule,
    OnItemClickListener {

    private val fragment: OrderListBackFragment = orderListBuyFragment
    /**
     * This field is lateinit, so reading it before registerCommonItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonitemclicklistener: CommonItemClickListener

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {

        holder.setText(R.id.tvOrderNum,"订单："+item.back_number)
        holder.setText(R.id.tvOrderStatus,formatStatus(item.status))

        val lyGameInfo = holder.getView<LinearLayout>(R.id.lyGameInfo)
        // A recycled holder still holds the sub-rows of the order it showed before, so they are
        // cleared before this order's goods are inflated.
        lyGameInfo.removeAllViews()
        for ( i in item.goods.indices ) {
            // The row is inflated with attachToRoot false and is added explicitly at the end of
            // each loop step.
            val goodViewList = LayoutInflater.from(context).inflate(R.layout.order_list_game_info, lyGameInfo, false)

            Glide.with(context)
                .load(item.goods[i].cover_url)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            CommonUtils.dp2px(
                                6f
                            )
                        )
                    ).transform(CenterCrop(), RoundedCorners(
                            CommonUtils.dp2px(
                                6f
                            )
                        )
                    )
                )
                .into(goodViewList.findViewById<ImageView>(R.id.ivImage))

            goodViewList.findViewById<TextView>(R.id.tvTitle).text=item.goods[i].game_name
            goodViewList.findViewById<TextView>(R.id.tvLanguage).text="版本："+item.goods[i].language

            val tvDayPrice=goodViewList.findViewById<TextView>(R.id.tvDayPrice)
            // The per-day price is shown only when the order is not a permanent purchase.
            // Otherwise the view is set to GONE.
            if (!item.isBuyForever){
                tvDayPrice.visibility=View.VISIBLE
                tvDayPrice.text=" (¥"+item.goods[i].day_price+"/天)"
            }else{
                tvDayPrice.visibility=View.GONE
            }

            // The line price is the day price multiplied by the number of days. For example, a day
            // price of 2.5 over 4 days gives 10.0, which is then passed to
            // StringUtils.formatPrice.
            goodViewList.findViewById<TextView>(R.id.tvPrice).text="¥"+StringUtils.formatPrice(item.goods[i].day_price.toDouble()*item.total_day)

            // 日期去掉前五个字符（年份部分）
            goodViewList.findViewById<TextView>(R.id.tvData).text="租期："+item.start_date.removeRange(0,5)+"至"+item.end_date.removeRange(0,5)+" ("+item.total_day.toString()+"天)"

            lyGameInfo.addView(goodViewList)
        }

        holder.setText(R.id.tvTotalGoodsNum,"共"+item.total_num+"件，实付款")
        holder.setText(R.id.tvTotalPrice,"￥"+item.total_price)


        //取消订单
        holder.setGone(R.id.tvCancel,true)
        //查看物流
        holder.setGone(R.id.tvCheckExpress,true)

        // Both buttons were just set to GONE so that a recycled holder does not keep them showing.
        // Status 1 then shows the cancel button and status 2 shows the express button, while any
        // other status leaves both hidden.
        when(item.status){
            1 ->{
                holder.setVisible(R.id.tvCancel,true)

            }
            2 ->{
                holder.setVisible(R.id.tvCheckExpress,true)
            }
        }


    }


    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent= Intent(this.context,BackOrderDetailActivity::class.java)
        // The row's return id travels under the "order_id" extra key.
        intent.putExtra("order_id",this.data[position].order_back_id)
        // The activity is started from the adapter's context, so the detail screen reads the
        // return id from the "order_id" extra.
        this.context.startActivity(intent)
    }

    /**
     * 格式化文本
     */
    private fun formatStatus(orderStatus: Int): String {
        // The status is used directly as an index, so a value outside returnProgressLabels's range
        // throws an index exception.
        return Constant.returnProgressLabels[orderStatus]

    }

    /**
     * Stores the listener in the lateinit field declared above.
     */
    fun registerCommonItemClickListener(commonItemClickListener: CommonItemClickListener) {
        this.commonitemclicklistener=commonItemClickListener
    }
}
