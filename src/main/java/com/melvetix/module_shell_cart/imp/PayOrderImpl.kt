/*
 * View callback that receives the parsed order after it is placed or paid.
 */
package com.melvetix.module_shell_cart.imp

import com.dalvano.nest_tree.common_entiy.shell.cart.CreateOrderBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface PayOrderImpl : IBaseView {

    fun showCreatedOrder(createOrderBean: CreateOrderBean)
}
