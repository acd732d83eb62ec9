/*
 * View contract that the recommendation presenter calls with the parsed CollectionGroupEntiy for
 * each loaded page.
 */
package com.dalvano.nest_tree.common.fragment.shell.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionGroupEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface RecommedImpl : IBaseView {
    fun showRecommedGroup(recommedEntiy: CollectionGroupEntiy)
}
