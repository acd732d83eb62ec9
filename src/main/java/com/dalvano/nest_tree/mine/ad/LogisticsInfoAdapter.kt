/*
 * Binds each LogisticsInfoBean to one row of a shipment timeline by setting its title, remark and
 * time. The bean's first and last flags choose the row's style. A first row gets the dian1 marker
 * and main-color text, and all other rows get dian2 and secondary-color text. tv_view is hidden
 * only on a last row. Every branch sets the same views, because rows are recycled and would
 * otherwise keep the previous row's style.
 */
package com.dalvano.nest_tree.mine.ad

import com.dalvano.nest_tree.common_entiy.slipcase.mine.LogisticsInfoBean
import com.dalvano.nest_tree.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LogisticsInfoAdapter(data: List<*>?) :
    BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder>(R.layout.item_logisticsinfo) {
    override fun convert(helper: BaseViewHolder, item: LogisticsInfoBean) {
        //加载数据
        helper.setText(R.id.tv_opeTitle, item.getOpeTitle())
        helper.setText(R.id.tv_opeRemark, item.getOpeRemark())
        helper.setText(R.id.tv_opeTime, item.getOpeTime())
        helper.setTextColor(
            R.id.tv_opeRemark,
            context.resources.getColor(R.color.color7B)
        )
        // The first flag is checked before the last one, so an item with both flags set is styled
        // as a first row and keeps tv_view visible.
        if (item.getIsFirst()) {
            helper.setVisible(R.id.tv_view, true)
            helper.setImageResource(R.id.img, R.mipmap.dian1)
            helper.setTextColor(
                R.id.tv_opeRemark,
                context.resources.getColor(R.color.color_main)
            )
            helper.setTextColor(
                R.id.tv_opeTime,
                context.resources.getColor(R.color.color_main)
            )
        } else if (item.getIsLast()) {
            // setVisible(false) makes tv_view INVISIBLE, so the view still keeps its space in the
            // layout.
            helper.setVisible(R.id.tv_view, false)
            helper.setImageResource(R.id.img, R.mipmap.dian2)
            helper.setTextColor(
                R.id.tv_opeRemark,
                context.resources.getColor(R.color.text_color_secondary)
            )
            helper.setTextColor(
                R.id.tv_opeTime,
                context.resources.getColor(R.color.text_color_secondary)
            )
        } else if (!item.getIsFirst() && !item.getIsLast()) {
            helper.setVisible(R.id.tv_view, true)
            helper.setImageResource(R.id.img, R.mipmap.dian2)
            helper.setTextColor(
                R.id.tv_opeRemark,
                context.resources.getColor(R.color.text_color_secondary)
            )
            helper.setTextColor(
                R.id.tv_opeTime,
                context.resources.getColor(R.color.text_color_secondary)
            )
        }
    }
}
