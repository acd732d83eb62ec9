/*
 * View contract that receives address data as an untyped, nullable object.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 物流地址管理接口
 */
interface AddressImpl : IBaseView {
    fun showAddress(obj: Any?)
}
