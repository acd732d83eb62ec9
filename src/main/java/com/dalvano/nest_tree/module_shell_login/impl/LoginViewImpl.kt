/*
 * Declares the login screen's callbacks: login succeeded, SMS code sent, or request failed.
 */
package com.dalvano.nest_tree.module_shell_login.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

/**
 * [契约接口类]
 * <P>描述: [LoginViewImpl]
 */
interface LoginViewImpl : IBaseView {

    fun onLoginSuccess()

    fun onCodeSent()
    /**
     * 加载失败
     */
    fun onError()

}
