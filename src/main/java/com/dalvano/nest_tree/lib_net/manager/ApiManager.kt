/*
 * Holds the base URLs the networking layer builds requests on: the site, the main API, the notes
 * service and the Baidu AI platform.
 */
package com.dalvano.nest_tree.lib_net.manager

/**
 * description:api接口管理
 *
 */
object ApiManager {
    /**
     * 站点域名
     */
    const val siteUrl: String = "https://site.example/"

    /**
     * 接口域名
     */
    const val apiUrl: String = "http://api.app.example/"

    /**
     * 笔记接口域名
     */
    const val noteUrl: String = "https://note.notes.example/"

    /**
     * baidu ai 智能域名
     */
    const val baiduAipUrl: String = "https://aip.baidubce.com/"

    /**
     * Holds the same address as apiUrl.
     */
    const val apiUrlAlt: String = "http://api.app.example/"

}
