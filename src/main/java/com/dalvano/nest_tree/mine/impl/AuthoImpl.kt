/*
 * View contract taking authorization info as an untyped object and a list of account-bind entries.
 */
package com.dalvano.nest_tree.mine.impl

import com.dalvano.nest_tree.common_entiy.shell.mine.AccountBindEntity
import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 *@Description 授权信息接口
 */
interface AuthoImpl: IBaseView {
    fun showAuthorizeInfo(authorizeInfo: Any)
    fun showAccountBinds(list: List<AccountBindEntity>)
}
