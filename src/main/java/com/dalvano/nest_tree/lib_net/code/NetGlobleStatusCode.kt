/*
 * Keeps numeric status codes in one object. It puts HTTP-style values such as 200, 202, 400 and
 * 500 next to local and business codes such as 10, 11, 10001 and 410000.
 */
package com.dalvano.nest_tree.lib_net.code

/**
 * Only SUCCESS_CODE and MULTIPLE_CHOICES_CODE are constants. The other codes are var fields and
 * can be reassigned at runtime.
 */
object NetGlobleStatusCode {

    /**
     * 本地异常
     */
    var paramErrorCode = 10

    /**
     * token无效
     */
    var tokenInvalidCode = 11

    /**
     * 服务器错误
     */
    var serverErrorCode = 500

    /**
     * 自定义其他错误
     */
    var customErrorCode = 410000

    /**
     * 请求语法不正确
     */
    var badRequestCode = 400

    /**
     * 接受请求
     */
    var acceptedCode = 202

    /**
     * 请求成功
     */
    const val SUCCESS_CODE = 200
    /**
     * 重定向
     */
    const val MULTIPLE_CHOICES_CODE = 300

    /**
     * 业务错误
     */
    var businessErrorCode = 10001

    /**
     * 其他重定向
     */
    var redirectOtherCode = 309

    /**
     * 临时重定向
     */
    var temporaryRedirectCode = 307

    /**
     * 永久重定向
     */
    var permanentRedirectCode = 308
}
