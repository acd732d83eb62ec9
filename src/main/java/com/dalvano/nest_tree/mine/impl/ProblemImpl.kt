/*
 * FAQ list view contract receiving a possibly null mutable list of problem entries.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.ProblemEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 常见问题列表接口
 */
interface ProblemImpl:IBaseView {
    fun showProblems(list: MutableList<ProblemEntiy>?)
}
