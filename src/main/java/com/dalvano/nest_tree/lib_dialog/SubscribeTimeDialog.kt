/*
 * A bottom dialog for choosing an appointment time, with a date list on the left and that day's
 * time slots on the right. setList fills both lists and picks the first day and its first slot as
 * the defaults. Tapping a date loads that day's slots into the right list. Tapping a slot that is
 * not out of time sends the date and slot strings to the listener given to setOnclickListener,
 * then closes the dialog.
 */
package com.dalvano.nest_tree.lib_dialog

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvano.nest_tree.common_entiy.shell.recovery.Item
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogShellSubscribeBinding
import com.dalvano.nest_tree.lib_dialog.subscribe.SubscribeDateAdapter
import com.dalvano.nest_tree.lib_dialog.subscribe.SubscribeTimeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 预约时间Dialog
 */
class SubscribeTimeDialog: BaseBottomDialog() {
    /**
     * Assigned in bindView; any use before that throws an uninitialized-property error.
     */
    lateinit var commondialogshellsubscribebinding: CommonDialogShellSubscribeBinding
    private val subscribeDateAdapter by lazy {
        SubscribeDateAdapter()
    }
    private val subscribeTimeAdapter by lazy {
        SubscribeTimeAdapter()
    }
    /**
     * Set by setList; the date click reads it by adapter position, which works because the date
     * adapter is filled from the same list.
     */
    lateinit var subscibeTimeEntiy :List<SubscribeTimeEntiyItem>
    lateinit var takeparttimelistener: TakePartTimeListener
    /**
     * The date and slot strings of the current choice, passed to callBackTime.
     */
    var dateTimeStr:String=""
    var doubleTimeStr:String=""
    /**
     * 左右联动
     */
    private fun recyclerViewLinkage() {
        // 定义两个LinearLayoutManager
        commondialogshellsubscribebinding.rvDate.layoutManager
        val layoutManager1 = LinearLayoutManager(context)
        // 将布局管理器设置
        commondialogshellsubscribebinding.rvDate.layoutManager = layoutManager1

        commondialogshellsubscribebinding.rvTime.layoutManager
        val layoutManager2 = LinearLayoutManager(context)
        // 将布局管理器设置
        commondialogshellsubscribebinding.rvTime.layoutManager = layoutManager2

        // A date tap moves the time selection back to the first row and swaps in that day's slots.
        subscribeDateAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                subscribeDateAdapter.setSelection(position)
                subscribeTimeAdapter.setSelection(0)
              subscibeTimeEntiy?.get(position)?.time?.let { subscribeTimeAdapter.setSelectionTime(it) }
                subscribeTimeAdapter.setNewInstance(subscibeTimeEntiy?.get(position)?.items as MutableList<Item>?)
                dateTimeStr= subscribeDateAdapter.data[position]!!.time

            }

        })
        // Taps on items whose isOutTime is set are ignored, so the dialog stays open.
        subscribeTimeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!subscribeTimeAdapter.data[position]!!.isOutTime) {
                    subscribeTimeAdapter.setSelection(position)
                    doubleTimeStr=subscribeTimeAdapter.data[position]!!.time_str
                   // This throws if setOnclickListener was never called.
                   takeparttimelistener.callBackTime(dateTimeStr,doubleTimeStr)
                    dismiss()
                }
            }

        })

    }

    override fun bindView(inflater: View?) {
         commondialogshellsubscribebinding = CommonDialogShellSubscribeBinding.bind(inflater!!)
        commondialogshellsubscribebinding.rvDate.adapter = subscribeDateAdapter
        commondialogshellsubscribebinding.rvTime.adapter = subscribeTimeAdapter
        recyclerViewLinkage()
    }

    override fun getLayoutRes(): Int =R.layout.common_dialog_shell_subscribe
    /**
     * At least two days are needed, since bean[0] and bean[1] are read directly. Example: day two
     * has 10 slots and day one has 7, so num is 3 and three items built as Item(true, false,
     * time_str) are inserted at indices 0 to 2, using day two's first three times. If day one has
     * more slots, num is negative and nothing is inserted.
     */
    fun setList(bean: List<SubscribeTimeEntiyItem>) {
        val allList =bean[0].items.toMutableList()
        val newList=bean[1].items
        if (newList.size!=allList.size) {
            // 补齐第一天缺少的时间段，并标记为已过期
            val num=newList.size-allList.size
            newList.forEachIndexed { index, item ->
                if (index<num) {
                    val newItem= Item(true,false,item.time_str)
                    allList.add(index,newItem)
                }
            }
            // This writes into the caller's first element, so the padding is visible outside the
            // dialog.
            bean[0].items=allList
        }
        subscibeTimeEntiy= bean
        subscribeDateAdapter.setList(bean)
        subscribeTimeAdapter.setList(subscibeTimeEntiy[0]?.items)
        subscibeTimeEntiy[0]?.time?.let { subscribeTimeAdapter.setSelectionTime(it) }
        dateTimeStr= subscibeTimeEntiy[0]!!.time
        // Day one must have at least one slot, or items[0] throws.
        doubleTimeStr=subscibeTimeEntiy[0]!!.items[0]!!.time_str
    }

    /**
     * 回调给预约的时间
     */
    interface TakePartTimeListener{
        fun callBackTime(dateTime:String,doubleTime:String)
    }
    /**
     * Must be called before the user taps a time slot.
     */
    fun setOnclickListener(listener:TakePartTimeListener){
        this.takeparttimelistener = listener

    }
}
