/*
 * Binds fuzzy search suggestions to rows that show each suggestion's game_name, and handles its
 * own row taps by opening the recovery search screen for the tapped suggestion. A tap first queues
 * a history check on the shared thread pool and then navigates at once on the calling thread, so
 * the history insert may finish after the next screen opens.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xaop.annotation.SingleClick

/**
 * 模糊搜索结果适配器
 * @property searchType Int
 * @property threadPool 线程池
 */
class SearchFuzzyAdapter(var searchType: Int) :
    BaseQuickAdapter<FuzzySearchBean?, BaseViewHolder>(R.layout.ad_search_fuzzy), OnItemClickListener {


    /**
     * Pool from ThreadManager that runs the database lookup and insert away from the thread that
     * delivers the click.
     */
    private val threadPool = ThreadManager.getThreadPool()

    init {
        // Registers the adapter itself, so every row tap goes to onItemClick below.
        setOnItemClickListener(this)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: FuzzySearchBean?) {
        baseViewHolder.setText(R.id.tv_book_name, item?.game_name)
    }

    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as FuzzySearchBean
        // Store the keyword in the search history unless it is already there
        threadPool.execute(Runnable {
            val searchContent=data.game_name
            val historyList = searchContent?.let {
                DBManager.getInstance(context).querySearchHistory(searchContent = it)
            }
            // Inserts only when the lookup returned an empty list; a null game_name skips the
            // query, leaves historyList null and stores nothing.
            if (historyList != null && historyList.size <= 0) {
                data.game_name?.let { DBManager.getInstance(context).insertSearchHistory(it) }
            }
        })
        val bundle = Bundle()
        bundle.putString("shell_recovery_search_content", data.game_name)
        bundle.putInt("shell_home_search", 1)
        NAV.instance.navigateWithBundleAndAnim(
            context,
            "/recovery//search_recovery",
            bundle,
            R.anim.ios_in_window,
            R.anim.ios_out_window
        )
    }
}
