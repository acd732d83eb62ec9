package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 手动创建书籍
 */
interface CreateManuallyBookImpl : IBaseView {
    /**
     * 书籍创建成功后退出
     */
    fun exitApp()
}
