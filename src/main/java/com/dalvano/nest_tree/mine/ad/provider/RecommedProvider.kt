/*
 * Binds the grid item type by swapping a new HotFragment into the llcContainer view of the host
 * activity, instead of filling the row's own views. Each call to convert builds and commits a
 * fresh replace transaction.
 */
package com.dalvano.nest_tree.mine.ad.provider

import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.fragment.shell.HotFragment
import com.dalvano.nest_tree.common_entiy.shell.mine.ProviderMultiEntity
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.act.MineCollectionActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommedProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int
        get() = AppGlobal.ShellGlobal.ShellCollectionMultiItem().typeGrid

    override val layoutId: Int
        get() = R.layout.item_common_games_multi_gide_span_two

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val fragment = HotFragment()
        val context = this.context
        // The cast throws ClassCastException unless the adapter's context is a
        // MineCollectionActivity, so this provider only works inside that screen.
        val fragmentManager = (context as MineCollectionActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Replace drops whatever fragment is already in llcContainer, so repeated binds leave one
        // HotFragment in the container.
        transaction.replace(R.id.llcContainer, fragment)
        transaction.commit()
    }
}
