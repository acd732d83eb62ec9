/*
 * String keys, each formed as "domain:" plus a lowercase name.
 */
package com.dalvano.nest_tree.common.api

object DomainManager {
    const val SLIPCASE: String = "domain:slipcase"
    const val NOTE: String = "domain:note"
    const val BAIDU: String = "domain:baidu"
    const val SHELL: String = "domain:shell"
}
