/*
 * Callback that receives a clicked item as an untyped value.
 */
package com.dalvano.nest_tree.common.Interface

interface CommonItemClickListener {
    fun onCommonItemClick(item: Any)
}
