/*
 * Recycler adapter for rows inflated from item_account_bind. It registers itself as the item click
 * listener, but convert and onItemClick have empty bodies, so rows show only the layout and taps
 * do nothing.
 */
package com.dalvano.nest_tree.mine.ad

import android.view.View
import com.dalvano.nest_tree.common_entiy.shell.mine.AccountBindEntity
import com.dalvano.nest_tree.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AccountBindAdapter : BaseQuickAdapter<AccountBindEntity, BaseViewHolder>(
    R.layout.item_account_bind
), OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: AccountBindEntity) {


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

}
