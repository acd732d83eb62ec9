/*
 * A binder-based multi-type list adapter that adds load-more support and has no members of its
 * own.
 */
package com.dalvano.nest_tree.mine.ad

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class ProviderMultiAdapter : BaseBinderAdapter(),LoadMoreModule
