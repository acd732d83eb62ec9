/*
 * View contract on top of IBaseView with two callbacks, one receiving a HomeTypeBean and one
 * receiving PinBookData.
 */
package com.dalvano.nest_tree.common.fragment.shell.impl

import com.dalvano.nest_tree.common_entiy.shell.home.HomeTypeBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface ShellClassifyImpl : IBaseView {
    fun showHomeType(homeTypeBean: HomeTypeBean)
    fun showPinBook(pinBookData: PinBookData)
}
