/*
 * Page callback receiving the fuzzy-search suggestions as a list of FuzzySearchBean.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.impl

import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * 搜索
 */
interface SearchImpl : IBaseView {
    fun onFuzzySearchResult(fuzzySearchBeans: List<FuzzySearchBean>)
}
