/*
 * Shows a paged game search screen with pull-to-refresh and load-more. The search text and mode
 * arrive as routed arguments. Start-up, refresh, newly entered text and load-more all go through
 * requestSearch, which picks the presenter call by mode and takes its page number from nextPage.
 * The presenter answers through showSearchResult, which replaces the list on page 1 or appends
 * later pages, then sets the load-more state. The flags resetPage and hasData, together with
 * currentPage, are the state shared between these paths.
 */
package com.dalvano.nest_tree.recovery.act

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import analytics.auto.track.click.hook.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.impl.shell.SearchGameImpl
import com.dalvano.nest_tree.common.p.shell.SearchGamePresenter
import com.dalvano.nest_tree.common_entiy.shell.common.GameItemtEntity
import com.dalvano.nest_tree.common_entiy.shell.common.GameListEntity
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.recovery.R
import com.dalvano.nest_tree.recovery.ad.SearchRecoveryAdapter
import com.dalvano.nest_tree.recovery.databinding.ActSearchRecoveryBinding
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils

import kotlin.jvm.JvmField

@Route(path = "/recovery//search_recovery")
class SearchRecoveryActivity : AppActivity<ActSearchRecoveryBinding, SearchGamePresenter>(),
    SearchGameImpl,
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener,
    PasswordEditText.EditChangedListener,
    TextView.OnEditorActionListener {

    /**
     * Mode 1 searches with searchGames and any other value uses searchGamesNonEmpty; mode 0 also
     * sets its own hint and opens the keyboard.
     */
    @Autowired(name = "shell_home_search")
    @JvmField
    var searchMode = 0

    /**
     * The initial search text: initView puts it into the field, initData searches for it, and
     * onCallbackSearchContent replaces it.
     */
    @Autowired(name = "shell_recovery_search_content")
    lateinit var mContent: String

    var adapter: SearchRecoveryAdapter? = null

    /**
     * When true, the next nextPage call starts again at page 1 instead of advancing; restartSearch
     * and initData set it, and onLoadMore clears it.
     */
    private var resetPage = false
    private var currentPage = 0

    /**
     * Set by the first non-empty page-1 result; it decides between setList and setNewInstance for
     * later first pages, and new search text clears it.
     */
    private var hasData = false

    override fun createPresenter(): SearchGamePresenter {
        return SearchGamePresenter()
    }

    /**
     * With currentPage at 3, a load-more gives 4 while a reset gives 1; resetPage is not cleared
     * here, so it stays as set until another path changes it.
     */
    fun nextPage(): Int {
        if (!resetPage) {
            currentPage++
        } else {
            currentPage = 1
        }
        return currentPage
    }

    override fun getLayoutId(): Int {
        return R.layout.act_search_recovery
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    /**
     * Both branches do the same thing: request page 1 for mContent.
     */
    override fun initData() {
        if (!hasData) {
            resetPage = true
            requestSearch(mContent)
        } else {
            resetPage = true
            requestSearch(mContent)
        }
    }

    private fun requestSearch(search: String) {
        if (searchMode == 1) {
            presenter.searchGames(nextPage(), search)
        } else {
            presenter.searchGamesNonEmpty(nextPage(), search)
        }
    }

    /**
     * A result that is not a GameListEntity leaves the list unchanged, but the swipe layout is
     * still made visible.
     */
    override fun showSearchResult(result: Any?) {
        mViewBinding!!.swipeLayout.visibility = View.VISIBLE
        if (result is GameListEntity) {
            mViewBinding!!.swipeLayout.isRefreshing = false
            adapter!!.loadMoreModule.isEnableLoadMore = true
            // On page 1 a total of 0 hides the swipe layout without clearing the adapter's rows;
            // otherwise the rows are replaced.
            if (result.current_page == 1) {
                if (!hasData) {
                    if (result.total == 0) {
                        mViewBinding!!.swipeLayout.visibility = View.GONE
                    } else {
                        hasData = true
                        adapter!!.setList(result.data)
                    }
                } else {
                    if (result.total == 0) {
                        mViewBinding!!.swipeLayout.visibility = View.GONE
                    } else {
                        adapter!!.setNewInstance(result.data as MutableList<GameItemtEntity>)
                    }
                }
            } else {
                // Later pages are appended after the rows already shown.
                adapter!!.addData(result.data)
            }
            // For example, total 25 with to 20 calls loadMoreComplete so more pages can load,
            // while total 25 with to 25 also ends load-more with true; a total under 10 always
            // ends it.
            if (result.total < 10) {
                adapter!!.loadMoreModule.loadMoreEnd()
                if (result.total == result.to) {
                    adapter!!.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
                if (result.total == result.to) {
                    adapter!!.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    override fun initView() {
        val layoutParams = mViewBinding!!.toolbar.layoutParams
        // The toolbar becomes 44dp plus the status bar height, with top padding equal to the
        // status bar so its content sits below it.
        layoutParams.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        mViewBinding!!.toolbar.layoutParams = layoutParams
        mViewBinding!!.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The adapter and its listeners are created only once, even if initView runs again.
        if (adapter == null) {
            adapter = SearchRecoveryAdapter(searchMode)
            mViewBinding!!.commonRecy.layoutManager = LinearLayoutManager(activity)
            adapter!!.animationEnable = true
            adapter!!.loadMoreModule.loadMoreView = CustomLoadMoreView()
            mViewBinding!!.commonRecy.adapter = adapter
            adapter!!.loadMoreModule.isAutoLoadMore = true
            // Load-more does not trigger while the first page does not fill the screen.
            adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mViewBinding!!.swipeLayout.setOnRefreshListener(this)
            adapter!!.loadMoreModule.setOnLoadMoreListener(this)
        }
        mViewBinding!!.etSearchContent.setEditChangedListener(this)
        mViewBinding!!.etSearchContent.setOnEditorActionListener(this)
        mViewBinding!!.etSearchContent.setText(mContent)
        mViewBinding!!.etSearchContent.setSelection(mContent.length)
        mViewBinding!!.etSearchContent.hint = if (searchMode == 0) "查找要回收的游戏名称" else "搜索一下"
        if (searchMode == 0) {
            mViewBinding!!.etSearchContent.requestFocus()
            KeyboardUtils.showSoftInput(mViewBinding!!.etSearchContent)
        }
        setClickable(mViewBinding!!.tvCancel)
    }

    /**
     * Blank text is ignored. Otherwise hasData is cleared so the next page-1 result goes through
     * setList, and the search restarts with the new text.
     */
    override fun onCallbackSearchContent(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            hasData = false
            mContent = content!!
            restartSearch(content!!)
        }
    }

    override fun onClickClear() {}

    override fun onClickScan() {}

    override fun onClick(v: View?) {
        ClickReporter.reportClick(this, v)
        if (v == mViewBinding!!.tvCancel) {
            ActivityManager.finishCurrentActivity()
        }
    }

    private fun restartSearch(search: String) {
        // Load-more stays off until showSearchResult turns it back on, so no load-more request
        // starts while the restart is pending.
        adapter!!.loadMoreModule.isEnableLoadMore = false
        resetPage = true
        requestSearch(search)
    }

    /**
     * The search action is consumed in every case; this method only shows a toast for blank text
     * and starts no search itself.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val content = v!!.text.toString()
            if (StringUtils.isEmpty(content.trim())) {
                ToastUtils.show("暂无搜索内容")
            }
            return true
        }
        return false
    }

    /**
     * Clearing resetPage makes nextPage advance to the following page.
     */
    override fun onLoadMore() {
        resetPage = false
        requestSearch(mContent)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(mViewBinding!!.etSearchContent)
    }

    /**
     * Pull-to-refresh requests page 1 again for the current text.
     */
    override fun onRefresh() {
        restartSearch(mContent)
    }
}
