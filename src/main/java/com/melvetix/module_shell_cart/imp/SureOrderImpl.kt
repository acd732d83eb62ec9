/*
 * View contract for the order confirmation screen: it receives an order's details, a possibly null
 * address list and the result of an order check.
 */
package com.melvetix.module_shell_cart.imp

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CheckOrderBean
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderDetailBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SureOrderImpl : IBaseView {
    fun showOrderDetail(orderDetailBean: OrderDetailBean)

    fun showAddressList(list: List<AddressEntiy>?)

    fun showCheckOrder(checkOrderBean: CheckOrderBean)
}
