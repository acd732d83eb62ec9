/*
 * Contract for configuring, hiding, releasing and closing the one-click login authorization page.
 */
package com.dalvano.nest_tree.umeng_verify.impl

/**
 * 授权页配置
 */
interface AuthPageConfig {
    /**
     * 配置授权页样式
     */
    fun configAuthPage()

    /**
     * 隐藏授权页
     */
    fun dismissAuthPage()

    /**
     * 释放授权页配置
     */
    fun release()

    fun onClose()
}
