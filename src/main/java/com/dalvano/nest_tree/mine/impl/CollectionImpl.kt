/*
 * View contract for collections, with callbacks for an error state, an empty state and a nullable
 * mutable list of entries; the group callback is deprecated.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionGroupEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 收藏夹接口
 */
interface CollectionImpl : IBaseView {

    fun showError()

    fun showEmptyView()

    fun showCollections(collectionList: MutableList<CollectionEntiy>?)

    @Deprecated(" The interface parameters have been changed, so this interface is suspended ")
    fun showCollectionGroup(collectionGroup: CollectionGroupEntiy)


}
