/*
 * List adapter for saved addresses that either opens an address for editing or sends the tapped
 * address back through EventBus. Tapping the edit icon passes the row's AddressEntiy to the editor
 * page. Tapping the row builds an EventMessage whose code depends on type, posts it with the
 * address as its data and closes the current activity. type is set once from the constructor. The
 * adapter must be hosted in AddressManagerActivity, because the edit path casts context to it.
 */
package com.dalvano.nest_tree.mine.ad

import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.AddressManagerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressManagerAdapter(type: Int) : BaseQuickAdapter<AddressEntiy?, BaseViewHolder>(
    R.layout.item_address
), OnItemChildClickListener, OnItemClickListener {
    /**
     * Assigned in onItemClick just before postEvent reads it; calling postEvent before a code is
     * chosen would fail on the uninitialized lateinit field.
     */
    lateinit var eventMessage: EventMessage<AddressEntiy>
    var type = 0//1、2 决定点击条目时发送哪种地址事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivEditorAddress) {
            val bundle = Bundle()
            bundle.putParcelable("shell_address_editor",adapter.data[position] as AddressEntiy)
            // The row's entity travels to the editor under the shell_address_editor key.
            NAV.instance.navigateWithBundleAndAnim((context as AddressManagerActivity),
                "/mine//address_editor_or_add",bundle, R.anim.ios_in_window,
                R.anim.ios_out_window)
        }

    }

    init {
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
        this.type=type
        // Without this registration, taps on the edit icon would not reach onItemChildClick.
        addChildClickViewIds(R.id.ivEditorAddress)
    }

    override fun convert(holder: BaseViewHolder, item: AddressEntiy?) {
        // 先设可见再设隐藏：只有默认地址(type == 1)最终显示默认标签
        holder.setText(R.id.tvUserInfo, "${item?.addressee}　${item?.mobile}")
            .setText(R.id.tvAddress,
                "${item?.province}${item?.city}${item?.area}${item?.detail_address}")
            .setVisible(R.id.stvDefaultTag, item==null|| item.type!=1)
            .setGone(R.id.stvDefaultTag,item==null||item.type!=1)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val addressEntiy = adapter.data[position] as AddressEntiy
        // Type 1 posts code 4003 and type 2 posts code 4004. Any other value, including the
        // default 0, posts nothing but still finishes the activity.
        when(type){
            1->{
                eventMessage= EventMessage(4003)
                postEvent(addressEntiy)
            }
            2->{
                eventMessage= EventMessage(4004)
                postEvent(addressEntiy)
            }
        }
        ActivityManager.finishCurrentActivity()
    }

    private fun postEvent(bean: AddressEntiy) {
        eventMessage.setData(bean)
        EventBusUtils.sendEvent(eventMessage)
    }
}
