/*
 * Click callback that passes a possibly null view and its position.
 */
package com.dalvano.nest_tree.common.Interface

import android.view.View

/**
 * 用于<b>adapter</b>对外暴露点击事件的接口可以直接使用，也可以自己单独另外创建
 *
 */
interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
