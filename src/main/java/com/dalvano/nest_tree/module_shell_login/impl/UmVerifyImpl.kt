/*
 * Callback contract receiving a one-key verify token or an error message.
 */
package com.dalvano.nest_tree.module_shell_login.impl

interface UmVerifyImpl {
    fun onTokenReceived(token: String?)
    fun onVerifyError(erroMsg: String?)
}
