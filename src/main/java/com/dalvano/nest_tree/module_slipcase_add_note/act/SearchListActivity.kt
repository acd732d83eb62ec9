/*
 * Shows paged book search results for the text that ScanningActivity stored in
 * BundleAction.defaultBundle. Every request goes through presenter.searchBooks, using the page
 * number from nextPage. The refreshing flag decides whether that number resets to 1 or advances.
 * The presenter answers through onSearchResult, which replaces or appends adapter data and drives
 * the load-more footer. Book clicks go to presenter.selectBook, and the manual-create button opens
 * CreateManuallyBookActivity.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchListAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActSearchListBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchListImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.SearchListPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchListActivity
    : AppActivity<ActSearchListBinding,SearchListPresenter>(),
    SearchListImpl,OnRefreshListener,
    SearchListAdapter.OnBookClickListener
{
    // The last page requested, counted from 1; it stays 0 until the first request.
    private var page = 0
    // Assigned in initView; initData reads it, so initView must run first or the lateinit access
    // throws.
    lateinit var searchContent : String
    private var adapter : SearchListAdapter?=null
    // Becomes true only once a first page arrives with a non-zero total; an empty first result
    // leaves it false.
    private var initialized : Boolean = false;//是否初始化
    private var refreshing : Boolean =false//是否正在刷新




    override fun isTitleBarVisible(): Boolean =!super.isTitleBarVisible()


    override fun createPresenter(): SearchListPresenter = SearchListPresenter()

    override fun getLayoutId(): Int = R.layout.act_search_list

    override fun getTransitionAnimId(): Int = 0

    // Both branches set refreshing so that nextPage returns 1; only the first load shows the retry
    // state before the request.
    override fun initData() {
        if (!initialized){
            showRetry()
            refreshing = true;
            presenter!!.searchBooks(searchContent,nextPage())
        }else{
            //刷新
            refreshing = true;
            presenter!!.searchBooks(searchContent,nextPage())
        }
    }
    // 刷新时回到第一页，加载更多时翻到下一页
    fun nextPage(): Int{
        if (!refreshing){
            page++
        }else{
            page = 1
        }
        return page
    }
    /**
     * 搜索结果
     */
    override fun onSearchResult(
        searchBookEntiy: SearchBookEntiy,
        book_name: String
    ) {
        // The refresh indicator is closed only for requests made with refreshing set.
        if (refreshing){
            binding!!.includeNoteSearchHistory.commonRefreshLayout.finishRefresh(true)
        }
        if (searchBookEntiy.current_page?.toInt() == 1){
            if (!initialized){
                showContent()
                setTitle(book_name)
                // A zero total shows the empty state through showLoading2. Later page-1 results
                // after initialization only call notifyDataSetChanged and do not swap in the new
                // data.
                if (searchBookEntiy.total?.toInt() == 0){
                    showLoading2()
                }else{
                    initialized = true;
                    adapter!!.setList(searchBookEntiy.data)
                }
            }else{
                adapter!!.notifyDataSetChanged()
            }
        }else{
            // Later pages are appended, and load-more is re-enabled for the next scroll; a null
            // data list throws here.
            adapter!!.addData(searchBookEntiy.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // When the last index "to" equals "total", the footer shows its end state; 1000 ms later
        // it is called again with true, which removes the footer.
        if (searchBookEntiy.to == searchBookEntiy.total){
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed(
                Runnable {
                    adapter!!.loadMoreModule.loadMoreEnd(true)
                },1000)
        }
    }
    override fun initView() {
        // Falls back to "" if the key is missing.
        searchContent = BundleAction.defaultBundle!!.getString("slipcase_add_note_search_content","")
        // The adapter and list setup are built only once, while the listeners below are reattached
        // on every call.
        if (adapter ==null){
            adapter = SearchListAdapter()
            binding!!.includeNoteSearchHistory.commonRecy.layoutManager = LinearLayoutManager(getActivity())
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView();
            binding!!.includeNoteSearchHistory.commonRecy.adapter = adapter
            // Pull-to-refresh is turned off, so further pages come from load-more.
            binding!!.includeNoteSearchHistory.commonRefreshLayout.setEnableRefresh(false)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false//如果页面填不满屏幕，是否自动加载更多
            binding!!.includeNoteSearchHistory.commonRefreshLayout.setOnRefreshListener(this)
        }
        // Clearing refreshing makes nextPage advance past the current page instead of resetting to
        // 1.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            refreshing = false;
            presenter!!.searchBooks(searchContent,nextPage())
        }
        adapter!!.setOnSelectedBookClickListener(this)
        setClickable(binding!!.tvCreateManually)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true;
        presenter!!.searchBooks(searchContent,nextPage())
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            binding!!.tvCreateManually ->{
                startActivityByClass(CreateManuallyBookActivity::class.java)
            }
        }
    }

    // The selected book's id is handed to the presenter, which handles what happens next.
    override fun onBookClick(bookId: Long) {
        presenter!!.selectBook(bookId)

    }

}
