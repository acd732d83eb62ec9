/*
 * Draws the header above the unavailable items, showing how many there are and offering to clear
 * them all. It holds a reference to the list the cart shares, so the count is the list size at
 * bind time and confirm hands that same list to the presenter. The header layout is hidden while
 * lose-items mode is on.
 */
package com.melvetix.module_shell_cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvano.nest_tree.common_entiy.shell.cart.CartTitleItemBean
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvetix.module_shell_cart.R
import com.melvetix.module_shell_cart.present.ShellCartPresenter2

/**
 * cartLoseList is the shared list, not a copy; it must be changed through the adapter before a
 * rebind or the count goes stale.
 */
class LoseTitleItemBinder(private val shellCartPresenter2: ShellCartPresenter2, private val cartLoseList: ArrayList<Any>) :
    BaseItemBinder<CartTitleItemBean, BaseViewHolder>() {

    init {
        addChildClickViewIds(R.id.tvClearAll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cart_lose_title, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: CartTitleItemBean) {
        // The header's layout is gone while lose-items mode is on, presumably because rows then
        // show their own checkboxes.
        holder.setGone(R.id.layout, shellCartPresenter2.isLoseItemsEnabled())
        holder.setText(R.id.tvNum, "失效商品${cartLoseList.size}件")
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: CartTitleItemBean, position: Int) {
        super.onChildClick(holder, view, data, position)
        // tvClearAll is the only registered child view, so any child click here means clear all.
        showClearDialog()
    }

    private fun showClearDialog() {
        MessageDialog.Builder(context)
            .setMessage("确定清空失效物品？")
            .setConfirm(R.string.delete)
            .setCancel("我再想想")  // 设置取消按钮文本
            .setCancelable(true)
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog) {
                    // The whole list goes to submitAll; this listener does not dismiss the dialog.
                    shellCartPresenter2.submitAll(cartLoseList)
                }
            })
            .show()
    }


}
