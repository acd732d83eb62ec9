/*
 * Lists recovery orders (Data), showing the first game's cover, title, version and price, a status
 * label, an income line and action buttons chosen by the status code from 1 to 5. Clicks on the
 * five action views are passed unchanged to a ChangeStatusCllbackListener registered through
 * setChangeStatusListener. A tap on a whole row opens the order-details route with the order id in
 * a Bundle. convert requires a status from 1 to 5 and at least one entry in item.game.
 */
package com.dalvano.nest_tree.mine.ad

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common_entiy.shell.home.GameInfoBean
import com.dalvano.nest_tree.common_entiy.shell.recovery.Data
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecoveryOrderAdapter :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_recovery_order), LoadMoreModule,
    OnItemChildClickListener, OnItemClickListener {

    /**
     * Stays null until setChangeStatusListener is called, and until then child clicks are ignored.
     */
    private var changeStatusListener: ChangeStatusCllbackListener? =null


    /**
     * Shared by every row, so convert resets it first; without that reset, one row's result would
     * hide the back button on later rows.
     */
    private var hasGameSentBack =false
    /**
     * Indexed by status - 1, so status 1 reads element 0 and status 5 reads element 4.
     */
    var statusNames: ArrayList<String> = arrayListOf(

        "待寄出",
        "已寄出",
        "待确认",
        "已取消",
        "已完成"
    )

    init {
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)
        // Only these five views forward their clicks to onItemChildClick.
        addChildClickViewIds(
            R.id.tvLogistics,
            R.id.tvBack,
            R.id.tvConfirm,
            R.id.tvAdd,
            R.id.tvCancelOrder
        )

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The listener receives the item, the clicked view and the position, and must tell the
        // actions apart by view.id itself.
        val item = data[position]
        changeStatusListener?.onStatusChange(item,view,position)
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        hasGameSentBack =false
        // statusNames[item.status - 1] throws for a status of 0 or above 5, and item.game[0]
        // throws when the game list is empty.
        holder.setText(R.id.tvOrderNum, "订单：" + item.recovery_number)
            .setText(R.id.tvOrderStatus, statusNames[item.status - 1])
            .setText(R.id.tvTitle, item.game[0].game_name)
            .setText(R.id.tvLanguage, "版本：" + item.game[0].language+item.game[0].packText)
            .setText(R.id.tvPrice, "¥" + item.game[0].game_estimate_price)

        GlideApp.with(context).load(item.game[0].cover_url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCorners(
                        CommonUtils.dp2px(6.0F)
                    )
                )
            )
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))
        //待确认和已完成时展示实际收益
        if (item.status ==  3|| item.status == 5) {
            // Two spans: the count text at 12sp in the common colour, then the amount at 18sp in
            // the base colour.
            SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvTotalPrice))
                .append("共" + item.num + "件，实际收益 ")
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                .setFontSize(12, true)
                .append("¥"+item.actual_price)
                .setFontSize(18,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base))
                .create()
        } else {
            //预估收益文本
            SpannableStringUtils.with(holder.itemView.findViewById<TextView>(R.id.tvTotalPrice))
                .append("共" + item.num + "件，预估收益 ")
                .setForegroundColor(ContextCompat.getColor(context, R.color.common_text_color))
                .setFontSize(12, true)
                .append("¥"+item.estimate_price)
                .setFontSize(18,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.text_color_base))
                .create()
        }
        // Each setVisible is followed by a setGone with the opposite condition, so a view ends up
        // VISIBLE when its condition holds and GONE otherwise. Logistics shows for statuses 2, 3
        // and 5, the back and confirm buttons show only for 3, the status bar is hidden only for
        // 4, and the cancel button shows only for 1.
        holder.setVisible(
            R.id.tvLogistics,
            item.status == 2 || item.status == 3 || item.status == 5
        )
            .setGone(
                R.id.tvLogistics,
                item.status != 2 && item.status != 3 && item.status != 5
            )
            .setVisible(R.id.tvBack, item.status == 3)
            .setGone(R.id.tvBack, item.status != 3)
            .setVisible(R.id.tvConfirm, item.status == 3)
            .setGone(R.id.tvConfirm, item.status != 3)

            .setVisible(R.id.llcStatus, item.status != 4)
            .setGone(R.id.llcStatus, item.status == 4)


            .setVisible(R.id.tvCancelOrder,item.status == 1)
            .setGone(R.id.tvCancelOrder,item.status != 1)

        //避免无游戏可退款还会显示退款按钮
        if (item.status ==  3){
           // Once any game has status 2, the flag stays true for the rest of the loop, and
           // visibility is set again on each pass. For example, games with statuses [1, 2, 1]
           // leave the back button GONE.
           for( v in item.game){
               // The cast assumes every element of item.game is a GameInfoBean.
               if ( (v as GameInfoBean).status==2){
                   hasGameSentBack=true
               }
               holder.setVisible(R.id.tvBack,!hasGameSentBack)
                   .setGone(R.id.tvBack,hasGameSentBack)

           }
        }

    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setChangeStatusListener(listener: ChangeStatusCllbackListener) {
        changeStatusListener = listener
    }



    /**
     * The order's id is put under the key "shell_order_details", and navigation uses the given
     * route with the window enter and exit animations.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        val  bundle= Bundle()
        bundle.putInt("shell_order_details",item.id)
        NAV.navigateWithBundleAndAnim(context,"/mine//order_details",bundle,R.anim.ios_in_window, R.anim.ios_out_window)

    }



    /**
     * item is typed Any, but onItemChildClick always passes the row's Data object.
     */
    public interface ChangeStatusCllbackListener{
        fun onStatusChange(item: Any, v:View, position: Int )
    }
}
