package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderDetailBean
import com.dalvano.nest_tree.common_entiy.shell.mine.OrderListBean
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import java.text.ParseException

/**
 *@Description 全部订单列表 ViewImpl
 */
interface OrderBuyImpl : IBaseView {

    /**
     *@Description 显示订单列表
     *@Params [orderListBean] 接口返回的订单列表
     */
    fun showOrderList(orderListBean: OrderListBean)

    /**
     * Shows the empty state for the order list.
     */
    fun showEmpty2()

    /**
     *@Description 删除订单后同步列表
     *@Params [position] 被删除的位置
     */
    fun removeItem(position: Int)

    /**
     *@Description 显示默认收货地址
     *@Params [addressBean] 获取到的默认地址实体
     */
    fun showDefaultAddress(addressBean: AddressEntiy)

    /**
     *@Description 展示购买订单详情
     */
    @Throws(ParseException::class)
    fun showBuyOrderDetail(orderDetailBean: OrderDetailBean)

    /**
     *@Description 修改数据后，通知更新item
     */
    fun refreshItem(position: Int)

}
