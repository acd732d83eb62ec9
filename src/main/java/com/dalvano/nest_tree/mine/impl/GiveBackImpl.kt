/*
 * Callbacks for a return-confirmation view: submit success, subscribe time entries, a nullable
 * address list and the detail of one order.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 归还确认实体接口
 */
interface GiveBackImpl : IBaseView {
    /**
     * 提交归还成功
     */
    fun onGiveBackSuccess()

    fun showSubscribeTimes(subscribeTimeBean: List<SubscribeTimeEntiyItem>)

    /**
     * Unlike the other callbacks, this one may receive a null address list.
     */
    fun showAddresses(bean: List<AddressEntiy>?)

    fun showOrderDetail(orderDetailBean: OrderDetailBean)
}
