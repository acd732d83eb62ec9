package com.dalvano.nest_tree.common.service.home

import com.alibaba.android.arouter.facade.template.IProvider
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy

/**
 * 首页热搜（ARouter 服务，实现在 gameplay 模块）
 */
interface HotSearchGameService : IProvider {
    /**
     * Starts the request; the result arrives later as an EventMessage with code 3000.
     */
    fun getHotSearch(): List<HotSearchEntiy>?
}
