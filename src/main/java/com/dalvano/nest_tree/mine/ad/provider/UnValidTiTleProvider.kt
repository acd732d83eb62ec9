/*
 * Binds the header row for invalid items, showing a count set from outside, and forwards taps on
 * its clear-all child to a listener. Callers must call updateTotal before the row first binds, and
 * setItemClickListener before clear-all taps can reach anyone.
 */
package com.dalvano.nest_tree.mine.ad.provider

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionTitleEntiy
import com.dalvano.nest_tree.mine.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.properties.Delegates

class UnValidTiTleProvider : QuickItemBinder<CollectionTitleEntiy>() {
    /**
     * This is a notNull delegate, so reading it in convert before updateTotal has run throws
     * IllegalStateException.
     */
    private var mTotal by Delegates.notNull<Int>()
    private var itemClickListener: CommonItemClickListener? = null
    override fun getLayoutId(): Int {
        return R.layout.item_common_unvali_title
    }

    override fun convert(holder: BaseViewHolder, data: CollectionTitleEntiy) {
        holder.setText(R.id.tvTitle,"失效商品"+"${mTotal}"+"件")
    }
    init {
       // Registering tvClearAll is what makes onChildClick fire for that view.
       addChildClickViewIds(R.id.tvClearAll)
    }
    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: CollectionTitleEntiy,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        val tvclearAll : AppCompatTextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvClearAll)
        // This compares view identity with the row's own clear-all view, and the listener gets an
        // empty string rather than the item.
        when(view){
            tvclearAll-> itemClickListener?.onCommonItemClick("")
        }
    }
  fun updateTotal(total: Int) {
        this.mTotal = total
       // Rebinding every row is what makes convert redraw the header with the new total.
       adapter.notifyDataSetChanged()
    }
    fun setItemClickListener(listener: CommonItemClickListener) {
        itemClickListener = listener
    }
}
