package com.dalvano.nest_tree.recovery.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.AddressEntiy
import com.dalvano.nest_tree.common_entiy.shell.recovery.SubscribeTimeEntiyItem
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * @FileName:com.dalvano.nest_tree.recovery.impl.ConfirmOrderImpl
 **/
interface ConfirmOrderImpl :IBaseView{
    //显示地址列表
    fun showAddressList(addressList:MutableList<AddressEntiy>?)
    //显示提交结果
    fun showOrderStatus(statusStr:String,order_id:String)
    //显示订购时段
    fun showSubscribeTimes(subscribetimeentiy:MutableList<SubscribeTimeEntiyItem>)
    //提交失败
    fun showOrderError(errorMsg:String)
}
