/*
 * View contract receiving a search result of any type, possibly null.
 */
package com.dalvano.nest_tree.common.impl.shell

import com.dalvano.nest_tree.lib_net.impl.IBaseView

interface SearchGameImpl : IBaseView {
    fun showSearchResult(result: Any?)
}
