/*
 * Binds valid collection entries with a cover, a name, a language label and a price line whose
 * format depends on type, and it handles the delete mode, cart and recovery actions. Selection is
 * kept in checkedStates, keyed by adapter position: checkAll and delete-tag taps write it, convert
 * shows it on rebind, and collectSelectedGameIds reads it. Cart taps go to
 * commonItemClickListener, which is lateinit, so setItemClickListener must run before the first
 * cart tap. The bag button opens a shared RecoverySpecsDialog, whose callback saves a
 * RecoveryGameEntity to the database on a pool thread.
 */
package com.dalvano.nest_tree.mine.ad.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.room.shell.manager.DBManager
import com.dalvano.nest_tree.common_entiy.shell.common.RecoveryGameEntity
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.lib_base.action.ToastAction
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CommonUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.RecoverySpecsDialog
import com.dalvano.nest_tree.mine.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils

class ValidItemProvider : QuickItemBinder<CollectionEntiy>(),LoadMoreModule,ToastAction {
    /**
     * Reading this before setItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonItemClickListener : CommonItemClickListener
    private var deleteMode = false
    /**
     * Stored by checkAll, then re-checked after each delete-tag toggle.
     */
    var selectAllView : AppCompatCheckedTextView? = null
    /**
     * One dialog instance serves every row, and each bag tap replaces its price and listener.
     */
    var recoverySpecsDialog : RecoverySpecsDialog = RecoverySpecsDialog()
    private var threadPool = ThreadManager.getThreadPool()
    /**
     * A position with no entry counts as unchecked both in convert and in collectSelectedGameIds.
     */
    var checkedStates: HashMap<Int, Boolean> = HashMap()
    var selectedGameIds: MutableList<String> = ArrayList()
    var currentPosition = -1


    init {
        // Only these three ids reach onChildClick.
        addChildClickViewIds(R.id.ivDeleteTag, R.id.ivShoppingCart, R.id.ivBag)
    }


    override fun getLayoutId(): Int {
        return R.layout.item_common_games
    }


    override fun convert(helper: BaseViewHolder, collectionentiy: CollectionEntiy) {
        val checkedTextView: AppCompatCheckedTextView = helper.itemView.findViewById(R.id.ivDeleteTag)
        val shopcart : View = helper.itemView.findViewById(R.id.ivShoppingCart)
        val bag : View = helper.itemView.findViewById(R.id.ivBag)
        val contextProvider = ContextProvider.getInstance()
        GlideApp.with(contextProvider.context).load(collectionentiy.cover_url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils.dp2px(6f))))
            .into(helper.itemView.findViewById<ImageView>(R.id.ivCovert))
        // The later setGone wins, so the delete tag is shown only while deleteMode is true.
        helper.setText(R.id.tvName,collectionentiy.game_name)
            .setVisible(R.id.ivDeleteTag, !deleteMode)
            .setGone(R.id.ivDeleteTag,!deleteMode)
            .setText(R.id.tvEdition,"版本："+collectionentiy.language)
        // Type 1 hides the bag, type 2 hides the cart, and any other type shows both.
        bag.visibility = if(collectionentiy.type==1) View.GONE else View.VISIBLE
        shopcart.visibility = if(collectionentiy.type==2) View.GONE else View.VISIBLE
        //根据type进行ui刷新
        if(collectionentiy.type==1){
            shopcart.visibility
            // For type 1 the rent price appears twice, large and then small with a per-day suffix;
            // rent_price 5 gives "¥5 (¥5/天)". Every other type shows recover_price followed by a
            // label.
            SpannableStringUtils.getBuilder(helper.itemView.findViewById<TextView>(R.id.tvPrice))
                .append("¥${collectionentiy.rent_price} ")
                .setForegroundColor(ContextCompat.getColor(context,R.color.shell_main_theme))
                .setFontSize(16,true)
                .append("(¥${collectionentiy.rent_price}/天)")
                .setFontSize(12,true)
                .setForegroundColor(ContextCompat.getColor(context,R.color.color_d2d2d2))
                .create()
        }else{
            SpannableStringUtils.getBuilder(helper.itemView.findViewById<TextView>(R.id.tvPrice))
                .append("¥${collectionentiy.recover_price} ")
                .setForegroundColor(ContextCompat.getColor(context,R.color.shell_main_theme))
                .setFontSize(16,true)
                .append("预回收价")
                .setFontSize(12,true)
                .setForegroundColor(ContextCompat.getColor(context,R.color.color_d2d2d2))
                .create()
        }
        // Using equals on true maps a missing entry, which is null, to unchecked.
        checkedTextView.isChecked = true.equals(checkedStates[helper.layoutPosition])
    }

    fun isDeleteMode(): Boolean {
        return deleteMode
    }

    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
    }

     fun collectSelectedGameIds(): List<String>? {
        // The list is cleared and then returned as the same object on every call.
        selectedGameIds.clear()
        if (data == null) {
            throw IllegalArgumentException("this is data null")
        }
        for ((index) in  data.withIndex()) {
            // The index counts positions in data, matching the keys written by checkAll and by the
            // delete-tag toggle.
            if (checkedStates[index] == true) {
                val item =  data[index]
                if (item is CollectionEntiy) {
                    selectedGameIds.add(item.game_id.toString())
                }
            }
        }
        return selectedGameIds
    }


    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: CollectionEntiy,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        val checked : AppCompatCheckedTextView = holder.itemView.findViewById(R.id.ivDeleteTag)
        when(view.id){
            R.id.ivDeleteTag-> {
                checked.isChecked = checked.isChecked
                checkedStates.remove(position)
                // This stores the opposite of what the view shows now: an unchecked tag stores
                // true, and the rebind below draws it as checked.
                checkedStates[position] = !checked.isChecked
                if(adapter!=null){
                    adapter.notifyDataSetChanged()
                }
                // Select-all shows checked when no stored value is false, and positions that have
                // no entry do not count.
                selectAllView?.let { it.isChecked = !checkedStates.containsValue(false) }

            }
            R.id.ivShoppingCart->{
                commonItemClickListener.onCommonItemClick(data)
            }
            R.id.ivBag->{

                // A recovery_status of 0 stops with a toast and opens no dialog.
                if(data.recovery_status==0){
                    toast("该游戏暂不支持回收" )
                    return
                }
                // The price is set before show so the dialog opens with this row's value.
                recoverySpecsDialog.setPrice(data.recover_price)
                recoverySpecsDialog.show((view.context as FragmentActivity).supportFragmentManager)
                recoverySpecsDialog.setRecoveryGameListener(object :RecoverySpecsDialog.CallbackSelectedRecoveryInfoListener{
                    override fun callbackInfo(recoveryType: Int, checked: Boolean, extra: String) {
                        // The entity is built from the tapped row's data, the recovery type the
                        // user chose and the extra text the dialog returns.
                        var recoveryGameEntity: RecoveryGameEntity = RecoveryGameEntity(
                            System.currentTimeMillis(),
                            data.game_id,
                            data.language,
                            recoveryType,
                            data.cover_url,
                            data.game_name,
                            extra,
                            1)

                        // The insert runs on the pool so the database write stays off the main
                        // thread, while the success toast and dismiss run at once without waiting
                        // for it.
                        threadPool.execute(object :Runnable{
                            override fun run() {
                                DBManager.getInstance(context).insertGame(recoveryGameEntity)
                            }
                        })
                        ToastUtils.show("添加成功")
                        recoverySpecsDialog.dismiss() }
                })

            }
            else->{

            }
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: CollectionEntiy,
        position: Int
    ) {
        val bundle = Bundle()
        // Type 1 opens game detail with the key game_id; any other type opens the recovery detail
        // route with the key shell_game_id.
        if(data.type==1){
            bundle.putInt("game_id",data.game_id)
            NAV.navigateWithBundle(view.context, "/main//game_detail",bundle)
        }else{
            bundle.putInt("shell_game_id",data.game_id)
            NAV.navigateWithBundle(context, "/recovery//game_deatil",bundle)
        }

    }
    fun setItemClickListener(listener: CommonItemClickListener) {
        commonItemClickListener = listener
    }




    /**
     * Unlike setDeleteMode, this also rebinds every row, so the delete tags show or hide at once.
     */
    fun updateDeleteMode(isDelete:Boolean) {
        deleteMode = isDelete
        adapter.notifyDataSetChanged()
    }


    /**
     * Every position from 0 to data.size minus 1 gets an explicit value, so later checks for a
     * false value cover every row.
     */
    fun checkAll(isAll: Boolean, text: AppCompatCheckedTextView) {
        if (isAll) {
            for ((index) in  data.withIndex()){
                checkedStates[index] = true
            }
        } else {
            for ((index) in  data.withIndex()){
                checkedStates[index] = false
            }
        }
        selectAllView = text
        adapter.notifyDataSetChanged()
    }


}
