/*
 * Lets the user pick a book, starting from the presenter's full book list and switching to paged
 * search when a keyword is entered. pageNumber, refreshing and searchKeyword are shared state: any
 * path that sets refreshing to true makes nextPage restart at page 1, and load-more clears it so
 * pages count up. Results come back through showBooks, which shows the whole list and ends paging,
 * or showSearchResult, which replaces the list on page 1 and appends later pages. Keyboard
 * searches also save the keyword to search history on a pool thread.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.Manifest
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchBookEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.ChooseNoteBookAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActChooseNoteBookBinding
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.dalvano.nest_tree.module_slipcase_add_note.impl.ChooseNoteBookImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.ChooseNoteBookPresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 描述：[ChooseNoteBookActivity]
 */
class ChooseNoteBookActivity : AppActivity<ActChooseNoteBookBinding, ChooseNoteBookPresenter>(), ChooseNoteBookImpl, OnRefreshListener, PasswordEditText.EditChangedListener, TextView.OnEditorActionListener {

    /**
     * Created once in initView and reused if initView runs again.
     */
    private var adapter: ChooseNoteBookAdapter? = null
    /**
     * Runs search-history database work off the main thread.
     */
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * 页码
     */
    private var pageNumber = 0
    /**
     * Decides in nextPage between resetting to page 1 and counting up; pull-to-refresh and new
     * searches set it, load-more clears it.
     */
    private var refreshing = false
    /**
     * While false, initData shows the empty state and showBooks calls showRetry.
     */
    private var firstLoad = false
    /**
     * Null or empty means pull-to-refresh reloads the full list; load-more dereferences it with
     * !!, so it needs a prior search.
     */
    private var searchKeyword: String? = null

    override fun isTitleBarVisible(): Boolean {
        // Inverts the base class answer.
        return !super.isTitleBarVisible()
    }


    override fun getLayoutId(): Int {
        return R.layout.act_choose_note_book
    }

    override fun createPresenter(): ChooseNoteBookPresenter? {
        return ChooseNoteBookPresenter()
    }


    /**
     * Example: a new search sets pageNumber to 1, the next two load-mores return 2 and 3, and a
     * pull-to-refresh returns 1 again; from the initial 0, a call without refreshing returns 1.
     */
    fun nextPage(): Int {
        if (!refreshing) {
            //非下拉刷新时页码加一
            pageNumber++
        } else {
            //如果是下拉刷新，那么重置页码为一
            pageNumber = 1
        }
        return pageNumber
    }


    /**
     * Without a keyword, nextPage is not called, so pageNumber is left as it was.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        //下拉刷新时
        if (StringUtils.isEmpty(searchKeyword)) {
            presenter!!.getBookList()
        } else {
            presenter!!.searchBook(searchKeyword!!, nextPage())
        }
    }

    override fun initData() {
        if (!firstLoad) {
            showEmpty()
        }
        presenter!!.getBookList()
    }

    override fun showSearchResult(searchBookEntiy: SearchBookEntiy, book_name: String) {
        // Only refresh-driven results close the refresh indicator; refreshing stays true until the
        // next load-more.
        if (refreshing) {
            binding!!.includeNoteChooseBook.commonRefreshLayout.finishRefresh(true)
        }
        // Example: current_page 2, or a missing page number, appends and re-enables load-more;
        // page 1 replaces the list.
        if (searchBookEntiy.current_page == null || searchBookEntiy.current_page != 1) {
            // data!! throws if a later page comes back without data.
            adapter!!.addData(searchBookEntiy.data!!)
            adapter!!.loadMoreModule.loadMoreComplete()
            adapter!!.loadMoreModule.isEnableLoadMore = true
        } else {
            adapter!!.setNewInstance(searchBookEntiy.data)
        }

        // Example: to 20 and total 20 means the last item has been reached; two nulls also compare
        // equal here. The end state is set again with true after 1000 ms.
        if (searchBookEntiy.to == searchBookEntiy.total) {
            //已经到最后一页
            adapter!!.loadMoreModule.loadMoreEnd()
            postDelayed({ adapter!!.loadMoreModule.loadMoreEnd(true) }, 1000)
        }
    }

    override fun initView() {
        setTitle("选择书籍")
        // Adapter and refresh wiring happen once; the search-field and load-more listeners are set
        // on every call.
        if (adapter == null) {
            adapter = ChooseNoteBookAdapter()
            binding!!.includeNoteChooseBook.commonRecy.layoutManager = LinearLayoutManager(activity)
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            binding!!.includeNoteChooseBook.commonRecy.adapter = adapter
            // The refresh layout's own load-more is off, and the adapter's module pages instead:
            // it loads automatically at the list end, but not while the list is shorter than the
            // screen.
            binding!!.includeNoteChooseBook.commonRefreshLayout.setEnableLoadMore(false)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.isAutoLoadMore = true
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            binding!!.includeNoteChooseBook.commonRefreshLayout.setOnRefreshListener(this)
        }
        binding!!.etSearchContent.setEditChangedListener(this)
        binding!!.etSearchContent.setOnEditorActionListener(this)
        adapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshing = false
                // Clearing refreshing first makes nextPage count up instead of resetting.
                presenter!!.searchBook(searchKeyword!!, nextPage())
            }
        })
    }

    /**
     * The full list is not paged, so load-more is ended at once and again with true after 1000 ms.
     */
    override fun showBooks(racklist: List<BookInfoEntiy>) {
        if (!firstLoad) {
            showRetry()
        }
        binding!!.includeNoteChooseBook.commonRefreshLayout.finishRefresh()
        adapter!!.setList(racklist)
        adapter!!.loadMoreModule.loadMoreEnd()
        postDelayed({ adapter!!.loadMoreModule.loadMoreEnd(true) }, 1000)
    }

    override fun onCallbackSearchContent(content: String?) {
        // An emptied field (also after a keyboard search) keeps the results shown.
        if (StringUtils.isEmpty(content)) return
        refreshing = true
        // A new search always starts from page 1.
        searchKeyword = content!!
        presenter!!.searchBook(content, nextPage())
    }

    /**
     * The annotation declares the camera permission for this click before the scan screen opens.
     */
    @CheckPermission(permissions = [Manifest.permission.CAMERA])
    override fun onClickScan() {
        openActivityByClass(ScanningActivity::class.java)
    }


    override fun onClickClear() {

    }

    override fun onEditorAction(b: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so whitespace-only input also shows the toast.
            if (StringUtils.isEmpty(b!!.text.toString().trim())) {
                ToastUtils.show("暂无搜索内容")
            } else {
                showKeyboard(binding!!.etSearchContent)
                //搜索记录中没有该关键词时保存
                val keyword = b.text.toString().trim()
                // The keyword is inserted only when the history query finds no matching row.
                threadPool.execute({
                    if (DBManager.getInstance(activity).querySearchHistory(searchContent = keyword)!!.size <= 0) {
                        DBManager.getInstance(activity).insertSearchHistory(keyword)
                    }
                })
                // Setting refreshing makes nextPage return 1, so a keyboard search also starts
                // from the first page.
                refreshing = true
                searchKeyword = b.text.toString().trim()
                presenter!!.searchBook(b.text.toString().trim(), nextPage())
                // The field is cleared after the request is sent; searchKeyword still holds the
                // term for refresh and load-more.
                binding!!.etSearchContent.setText("")
            }
            // Only the search action is consumed; other editor actions fall through to default
            // handling.
            return true
        }
        return false
    }

    override fun getTransitionAnimId(): Int {
        // Returning 0 gives no transition animation id.
        return 0
    }
}
