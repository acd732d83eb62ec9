/*
 * Renders the hot search list as ranked rows and, on tap, records the keyword in search history
 * and opens the recovery search screen. The rank comes from the row's layout position, not from
 * any field of HotSearchEntiy, so it follows the order of the adapter's data. History work runs on
 * a background pool with the application context, while navigation proceeds at once on the click
 * thread.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchHotAdapter(var searchType: Int) :
    BaseQuickAdapter<HotSearchEntiy, BaseViewHolder>(R.layout.ad_search_hot),
    OnItemClickListener {
    init {
        setOnItemClickListener(this)
    }
    private val threadPool = ThreadManager.getThreadPool()

    /**
     * Builds one spanned string: the rank plus a space in size 16, then the keyword in size 14 in
     * common_text_color. Position 0 gives "1 " in nav_txt_on, positions 0 to 2 share that color,
     * and position 3 gives "4 " in text_color_hint.
     */
    override fun convert(holder: BaseViewHolder, item: HotSearchEntiy) {
        // Rank number (highlighted for the top three) followed by the keyword
        SpannableStringUtils.getBuilder(holder.itemView.findViewById<TextView>(R.id.tv_hot_search_name))
            .append("${holder.layoutPosition + 1} ")
            .setForegroundColor(if (holder.layoutPosition < 3) ResLoaderUtils.getColor(R.color.nav_txt_on) else ResLoaderUtils.getColor(R.color.text_color_hint))
            .setFontSize(16, true)
            .append(item.search_name)
            .setForegroundColor(ResLoaderUtils.getColor(R.color.common_text_color))
            .setFontSize(14, true).create()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
       val data = adapter.data[position] as HotSearchEntiy
        // Store the keyword in the search history unless it is already there
        threadPool.execute(Runnable {
            // search_name must be non-null and querySearchHistory must return a non-null list;
            // either null throws inside the pool task, not on the click thread.
            val searchContent=data.search_name!!
            val historyList =
                DBManager.getInstance(ContextProvider.getInstance().application).querySearchHistory(searchContent = searchContent)!!
            if (historyList.isEmpty()) {
                DBManager.getInstance(ContextProvider.getInstance().application)
                    .insertSearchHistory(data.search_name!!)
            }
        })
        val bundle = Bundle()
        bundle.putString("shell_recovery_search_content", data.search_name)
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
