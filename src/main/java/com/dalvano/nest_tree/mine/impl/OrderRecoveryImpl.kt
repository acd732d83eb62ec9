/*
 * View contract receiving untyped recovery data and a text to show as a toast.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 租借订单列表接口
 */
interface OrderRecoveryImpl: IBaseView {

    fun showRecoveryData(obj: Any)

    fun showToast(text: String)

}
