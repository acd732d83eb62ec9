/*
 * View contract for screens that display a parsed SpecialBean.
 */
package com.melvetix.gameplay.impl

import com.dalvano.nest_tree.common_entiy.shell.home.SpecialBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SpecialTopicImpl : IBaseView {

    fun showSpecialTopic(specialBean: SpecialBean)
}
