/*
 * View contract for screens that receive a possibly null cart list.
 */
package com.melvetix.gameplay.impl

import com.dalvano.nest_tree.common_entiy.shell.cart.CartItemBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface MainTabImpl : IBaseView {

    fun showCart(cartList: List<CartItemBean>?)
}
