/*
 * View contract for the cart screen: it receives cart items and removed item ids, and either list
 * may be null.
 */
package com.melvetix.module_shell_cart.imp

import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface ShellCartImpl : IBaseView {
    fun showCartList(cartList: List<CartItemBean>?)

    fun onCartItemsRemoved(ids: List<String>?)
}
