/*
 * View contract for order details, taking an untyped pay result, untyped order info that may throw
 * ParseException, and a shipping address.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import java.text.ParseException

/**
 *@Description 订单详情
 */
interface OrderDetailsImpl:IBaseView {
    fun showPayResult(obj: Any)

    @Throws(ParseException::class)
    fun showOrderInfo(obj: Any)

    fun showShippingAddress(bean: AddressEntiy)
}
