/*
 * Shows the recycling-bag rows and keeps each row's checked state in checkedMap, keyed by row
 * position, which convert reads on every rebind. Tapping a row opens its detail page. Tapping its
 * check box toggles the stored state, redraws the list, syncs the select-all box and signals
 * itemClickListener. The close icon asks for confirmation and then calls startRemove, which shifts
 * the later rows' states up one position. itemList() turns the map back into a list of checked
 * entities, and checkAll overwrites every row's state.
 */
package com.melvetix.gameplay.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.room.shell.manager.DBManager
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.gameplay.R

/**
 * 描述：回收商城的适配器
 */
class RecoveryHomeAdapter(checkAllView: AppCompatCheckedTextView) :
    BaseQuickAdapter<RecoveryGameEntity, BaseViewHolder>(R.layout.item_recovery_home),
    OnItemChildClickListener, OnItemClickListener {
    //设置全选点击view
    var checkAllView: AppCompatCheckedTextView = checkAllView

    //外部点击事件
    var itemClickListener: CommonItemClickListener? = null

    //保存所有item的选中状态
    var checkedMap: HashMap<Int, Boolean> = HashMap()

    //选中的集合
    var itemList: MutableList<RecoveryGameEntity> = ArrayList()
    /**
     * Shared pool from ThreadManager; startRemove runs its database call on it, off the main
     * thread.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    init {
        // Child clicks fire only for ids registered here, and both go to onItemChildClick, which
        // tells them apart by view id.
        addChildClickViewIds(R.id.ivDeleteTag)
        addChildClickViewIds(R.id.ivClose)
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
    }

    /**
     * Only the row's game_id is passed to the detail route, under the key shell_game_id, and the
     * page opens with the given enter and exit animations.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as RecoveryGameEntity
        val itemBundle = Bundle()
        itemBundle.putInt("shell_game_id", item.game_id)
        NAV.navigateWithBundleAndAnim(
            context,
            "/recovery//game_deatil",
            itemBundle,
            R.anim.ios_in_window,
            R.anim.ios_out_window
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val checkedTextView = view.findViewById<AppCompatCheckedTextView>(R.id.ivDeleteTag)
        val item = data[position]
        when (view.id) {
            R.id.ivDeleteTag -> {
                checkedTextView.isChecked = checkedTextView.isChecked
                checkedMap.remove(position)
                // The stored state becomes the opposite of what the box shows now, so each tap
                // toggles it; the box itself is redrawn from the map by convert during the rebind
                // below.
                checkedMap.put(position, !checkedTextView.isChecked)
                adapter.notifyDataSetChanged()

                //如果不包含false 则表示全选
                val containsFalse = data.indices.any { checkedMap[it] != true }
                //全选框
                checkAllView?.let {
                    // Select-all is checked only when every row's stored value is true, so an
                    // empty list also counts as all selected.
                    it.isChecked = !containsFalse
                }
                // The empty string only signals that the selection changed.
                if (null != itemClickListener) {
                    itemClickListener?.onCommonItemClick("")
                }
            }
            R.id.ivClose -> {
                // Removal happens only in onConfirm, using the position and item captured when the
                // icon was tapped.
                MessageDialog.Builder(context)
                    .setMessage("确定将该物品移出回收袋吗？")
                    .setConfirm(R.string.common_confirm)
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog) {
                            startRemove(adapter, position, item)
                        }

                        override fun onCancel(dialog: BaseDialog) {
                            dialog.dismiss()
                        }
                    }).show()
            }
        }
    }

    /**
     * 移除指定的item项，并刷新适配器
     * @param adapter BaseQuickAdapter<*, *>?
     * @param position Int
     * @param item RecoveryGameEntity
     */
    private fun startRemove(
        adapter: BaseQuickAdapter<*, *>?,
        position: Int,
        item: RecoveryGameEntity
    ) {
        // The row is taken out of the backing list directly, so nothing is redrawn until the
        // notifyDataSetChanged further down.
        data.removeAt(position)
        // An event with code 11108 goes out on the event bus once the last row is gone.
        if (data.size == 0) {
            EventBusUtils.post(RxDataEvent(11108, ""))
        }
        // The states of the rows below move up one position with their rows.
        for (i in position until data.size) checkedMap.put(i, checkedMap[i + 1] ?: false)
        // The old last key is dropped after the shift. Example: with states {0:true, 1:false,
        // 2:true}, removing position 0 leaves size 2; the loop sets 0 to false and 1 to true, then
        // key 2 is removed, giving {0:false, 1:true}.
        checkedMap.remove(data.size)
        adapter?.let {
            it.notifyDataSetChanged()
        }

        //如果不包含false 则表示全选
        val containsFalse = data.indices.any { checkedMap[it] != true }
        //全选框
        checkAllView?.let {
            // The rule is the same as for a toggle: the box is checked only if every remaining row
            // is true, which also holds when no rows remain.
            it.isChecked = !containsFalse
        }
        if (null != itemClickListener) {
            itemClickListener?.onCommonItemClick("")
        }
        // This runs after the UI is updated, on a pool thread, and passes the removed item's time
        // as a string under the field name time; its result is not used.
        threadPool.execute(Runnable {
            DBManager.getInstance(ContextProvider.getInstance().context).countByParams("time", item.time.toString())
        })
    }

    override fun convert(holder: BaseViewHolder, item: RecoveryGameEntity) {
        val ivDeleteTag = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.ivDeleteTag)
        // The cover is loaded with the application context, center-cropped and then rounded at 6
        // dp.
        GlideApp.with(ContextProvider.getInstance().appContext)
            .load(item.game_cover)

            .apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f))
                )
            ).into(holder.itemView.findViewById<ImageView>(R.id.ivCovert))
        val tvPrice = holder.itemView.findViewById<TextView>(R.id.tvPrice)
        SpannableStringUtils.with(tvPrice)
            .append("¥${item.game_price}" + " ").setForegroundColor(ContextCompat.getColor(context, R.color.shell_main_theme))
            .setFontSize(16, true)
            .create()
        holder.setText(R.id.tvName, item.game_name)
        // The edition line is the language followed by one of two packaging notes, chosen by pack
        // == 1 versus any other value.
        holder.setText(R.id.tvEdition, "版本：" + item.language + " " + if (item.pack == 1) {
            "原包装完好"
        } else {
            "无原包装"
        })
        //设置选中状态
        (checkedMap[holder.layoutPosition] ?: false).let {
            // Keys are layout positions, the same numbering the click handlers store under; a row
            // with no entry shows as unchecked.
            ivDeleteTag.isChecked = it
        }
    }

    /**
     * This rebuilds and returns the itemList field itself, so a reference kept from an earlier
     * call changes too. Row n is included when checkedMap[n] is true, and a missing key counts as
     * false.
     */
    fun itemList(): MutableList<RecoveryGameEntity>? {
        itemList.clear()
        if (data == null) {
            throw IllegalArgumentException("this is data null")
        }
        var index = 0;
        //向集合新增数据
        for (item in data) {
            //如果保存到checkedMap里面的数据是true的话就添加到集合
            if (checkedMap[index] ?: false) {
                item.let {
                    if (data[index] is RecoveryGameEntity) { //如果数据内容为null则不添加
                        itemList.add(data[index])
                    }
                }
            }
            //下一组checkedMap的 key 加一
            index++
        }
        //返回选中的集合
        return itemList
    }

    /**
     * Stores the listener that toggles, removals and checkAll notify.
     */
    fun setOnItemClickListener(listener: CommonItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Writes isAll under every index from 0 to the last row, then notifies the listener and
     * redraws; checkAllView is not changed here.
     */
    fun checkAll(isAll: Boolean) {
        var index = 0
        if (isAll) {
            for (item in data) { //index加1，实例赋值也相当于是新增
                checkedMap.put(index, true)
                index++
            }
        } else {
            for (item in data) { //index加1，实例赋值也相当于是新增
                checkedMap.put(index, false)
                index++
            }
        }
        itemClickListener?.let { it.onCommonItemClick("") }
        notifyDataSetChanged()

    }
}
