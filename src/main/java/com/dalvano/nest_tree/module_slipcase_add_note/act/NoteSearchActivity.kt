/*
 * Runs a search screen for books or games, picked by searchType (0 means books, anything else
 * means games). initData sizes the toolbar, focuses the input, and registers a layout listener
 * that measures the soft keyboard. It also fills the history tag list and the hot list, whose data
 * come from DBManager on threadPool and from the event bus. Typed text goes to SearchPresenter,
 * which returns fuzzy matches shown in a SearchHistoryPopup under the toolbar. Pressing search
 * stores the query if it is new and opens the result route. The keyboard must be measured in
 * onGlobalLayout before keyBoardShow can lift the create-book button by bottomMargin.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager

import tracker.auto.view.click.report.ClickReporter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.service.home.HotSearchGameService
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.SearchContentHistoryEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.SoftKeyBoardListener
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchHistoryTagAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchHotAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteSearchBinding
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.dalvano.nest_tree.module_slipcase_add_note.impl.SearchImpl
import com.dalvano.nest_tree.module_slipcase_add_note.popup.SearchHistoryPopup
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.SearchPresenter
import com.dalvano.nest_tree.widget_ui.PasswordEditText
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils

import kotlin.jvm.JvmField

/**
 * The route path lets other modules open this screen, and searchType is filled from the extra
 * named slipcase_home_search when injection runs; if the extra is absent it stays 0, the book
 * mode.
 */
@Route(path = "/add_note/NoteSearchActivity")
class NoteSearchActivity : AppActivity<ActNoteSearchBinding, SearchPresenter>(),
    ViewTreeObserver.OnGlobalLayoutListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
    SearchImpl, PasswordEditText.EditChangedListener, TextView.OnEditorActionListener {
    /**
     * slipcase_home_search=0图书  非0=游戏
     */
    @JvmField
    @Autowired(name = "slipcase_home_search")
    var searchType = 0
    /**
     * This is set only in onGlobalLayout once a keyboard is detected, and keyBoardShow reuses it
     * so later keyboard openings lift the button by the same amount.
     */
    private var bottomMargin = 0
    /**
     * Measured in onGlobalLayout as the visible height left under the toolbar and above the
     * create-book button, and applied only to a popup created there.
     */
    private var popupHeight = 0

    /**
     * 是否显示键盘
     */
    private var isKeyboardShown = false

    /**
     * 创建图书layoutParams
     */
    private var createBookParams: RelativeLayout.LayoutParams? = null

    /**
     * 历史搜索记录标签适配器
     */
    private var historyTagAdapter: SearchHistoryTagAdapter? = null
    /**
     * Written from threadPool workers and read inside runOnUiThread blocks, so each reader sees
     * whatever list the latest finished query assigned.
     */
    private var historyList: MutableList<SearchContentHistoryEntiy?>? = null
    /**
     * Stays false through the first onResume, so history that initData has just loaded is not read
     * twice.
     */
    private var hasResumed = false
    private var hotSearchService: HotSearchGameService? = null

    /**
     * 热搜适配器
     */
    private var searchHotAdapter: SearchHotAdapter? = null
    /**
     * Holds the last hot-search payload delivered with event code 3000.
     */
    private var advertEntiy: AdvertEntiy? = null

    /**
     * 搜索微弹框
     */
    private var searchPopup: SearchHistoryPopup? = null
    /**
     * This is the worker pool that runs every database read and write here, keeping them off the
     * main thread.
     */
    private val threadPool = ThreadManager.getThreadPool()
    override fun getLayoutId(): Int {
        return R.layout.act_note_search
    }

    /**
     * Nothing is applied until onGlobalLayout has measured a keyboard, because before that
     * bottomMargin is still 0.
     */
    override fun keyBoardShow(height: Int) {
        if (isKeyboardShown) {
            createBookParams!!.setMargins(0, 0, 0, bottomMargin)
            mViewBinding!!.tvCreateBook.layoutParams = createBookParams
        }
    }

    /**
     * Drops the button back to the bottom and closes the fuzzy popup, and it expects searchPopup
     * to have been created already by onGlobalLayout or onFuzzySearchResult.
     */
    override fun keyBoardHide(height: Int) {
        createBookParams!!.setMargins(0, 0, 0, 0)
        mViewBinding!!.tvCreateBook.layoutParams = createBookParams
        if (searchPopup!!.isShowing) searchPopup!!.dismiss()
    }

    /**
     * The camera permission check wraps the call, and the search mode is passed on to
     * ScanningActivity under the same key this screen received it with.
     */
    @CheckPermission(permissions = ["android.permission.CAMERA"])
    override fun onClickScan() {
        //相机权限获取成功或之前就已获取成功，执行以下代码
        val intent = Intent()
        intent.setClass(context, ScanningActivity::class.java)
        val bundle = BundleAction.defaultBundle
        bundle!!.putInt("slipcase_home_search", searchType)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun onClickClear() {}
    override fun createPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    /**
     * The toolbar grows by the status-bar height and is padded by the same amount, so its 44 dp
     * content sits below the status bar; at density 3 with a 72 px status bar the height becomes
     * 132 + 72 = 204 px.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initData() {
        val layoutParams = mViewBinding!!.toolbar.layoutParams
        layoutParams.height = ConvertUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this)
        mViewBinding!!.toolbar.layoutParams = layoutParams
        mViewBinding!!.toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        //1. 获取焦点
        focusSearchInput()
        //延时弹出键盘
        postDelayed({ toggleKeyboard(mViewBinding!!.etSearchContent) }, 500)
        //注册布局变化监听
        mViewBinding!!.lySearchContainerLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        // This is kept as the same params object, so later margin changes in onGlobalLayout and
        // the keyboard callbacks all edit and reassign it.
        createBookParams = mViewBinding!!.tvCreateBook.layoutParams as RelativeLayout.LayoutParams
        //判断键盘收起弹起
        SoftKeyBoardListener.setListener(activity, this)
        //搜索的内容监听
        mViewBinding!!.etSearchContent.setEditChangedListener(this)

        //设置键盘输入框回车事件
        mViewBinding!!.etSearchContent.setOnEditorActionListener(this)

        //历史搜索标签适配器
        if (historyTagAdapter == null) {
            // The null checks build each adapter and layout manager only once per activity
            // instance.
            historyTagAdapter = SearchHistoryTagAdapter(searchType)
            val layoutManager = FlexboxLayoutManager(activity)
            mViewBinding!!.commonRecy.layoutManager = layoutManager
            mViewBinding!!.commonRecy.adapter = historyTagAdapter
        }
        //热搜适配器
        if (searchHotAdapter == null) {
            searchHotAdapter = SearchHotAdapter(searchType)
            // This shows hot entries in two columns.
            val gridLayoutManager = GridLayoutManager(activity, 2)
            mViewBinding!!.commonHotRecy.layoutManager = gridLayoutManager
            mViewBinding!!.commonHotRecy.adapter = searchHotAdapter
        }
        //1.获取历史数据
        initHistoryTagData(0)
        //获取热搜内容
        val hotSearchGameService =
            ARouter.getInstance().navigation(HotSearchGameService::class.java)
        // The return value is not read here, because the hot list is filled in onEventBus when an
        // EventMessage with code 3000 arrives.
        hotSearchGameService!!.getHotSearch()

        //游戏界面隐藏创建书籍
        if (searchType != 0) {
            mViewBinding!!.tvCreateBook.visibility = View.GONE
        } else {
            mViewBinding!!.tvCreateBook.visibility = View.VISIBLE
        }
        mViewBinding!!.etSearchContent.hint = if (searchType != 0) "请输入搜索游戏名" else "请输入搜索书名"
    }

    /**
     * Makes the input focusable, takes focus and schedules a keyboard toggle after 500 ms, and it
     * is called from both initData and onResume.
     */
    private fun focusSearchInput() {
        mViewBinding!!.etSearchContent.isFocusable = true
        mViewBinding!!.etSearchContent.isFocusableInTouchMode = true
        mViewBinding!!.etSearchContent.requestFocus()
        postDelayed({ toggleKeyboard(mViewBinding!!.etSearchContent) }, 500)
    }

    /**
     * 初始化历史数据
     *
     * @param changeType 0 获取数据并刷新列表 2 删除所有后重新读取
     */
    private fun initHistoryTagData(changeType: Int) {
        // The query runs on threadPool and only the UI work is posted back, and only changeType 0
        // touches the views, so any other value just reloads historyList.
        threadPool.execute(Runnable {
            historyList = DBManager.getInstance(ContextProvider.getInstance().application)
                .queryHistoryList() as MutableList<SearchContentHistoryEntiy?>
            DBManager.getInstance(ContextProvider.getInstance().application)
                .queryHistoryRecords() as MutableList<*>
            runOnUiThread {
                if (changeType == 0) {
                    // Both history containers follow the list size, so an empty history hides the
                    // whole section.
                    if (historyList!!.size > 0) mViewBinding!!.llHistoryLayout.visibility =
                        View.VISIBLE else mViewBinding!!.llHistoryLayout.visibility = View.GONE
                    historyTagAdapter!!.setNewInstance(historyList)
                    //判断是否有搜索历史
                    if (historyList!!.size == 0) {
                        mViewBinding!!.rlHistoryLayout.visibility = View.GONE
                    } else {
                        mViewBinding!!.rlHistoryLayout.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Only these three views are routed to onClick.
     */
    override fun initView() {
        setClickable(mViewBinding!!.ivDelete, mViewBinding!!.tvCreateBook, mViewBinding!!.tvCancel)
    }

    /**
     * Each branch is checked separately, so a view matches at most one of the three references.
     */
    override fun onClick(v: View?) {
        ClickReporter.trackViewClick(this, v)
        if (v == mViewBinding!!.ivDelete) {
            // Clearing and re-reading happen on a worker thread, and the UI step only hides the
            // history section once the reloaded list is empty.
            threadPool.execute(Runnable {
                //清空本地所有的搜索记录
                DBManager.getInstance(ContextProvider.getInstance().application).clearAllHistory()
                //重新读取历史记录
                historyList = DBManager.getInstance(ContextProvider.getInstance().application)
                    .queryHistoryList() as MutableList<SearchContentHistoryEntiy?>
                runOnUiThread {
                    if (historyList!!.size == 0) mViewBinding!!.llHistoryLayout.visibility =
                        View.GONE else mViewBinding!!.llHistoryLayout.visibility = View.VISIBLE
                }
            })
        }
        if (v == mViewBinding!!.tvCreateBook) {
            startActivityByClass(CreateManuallyBookActivity::class.java)
        }
        // The screen is closed through the shared ActivityManager instead of finish().
        if (v == mViewBinding!!.tvCancel) {
            //直接关闭
            ActivityManager.finishCurrentActivity()
        }
    }

    /**
     * Keyboard height is the container height minus the visible window frame, and any gap over 100
     * px counts as a keyboard; for example, a 2000 px container with a 1200 px frame gives 800 px.
     * With a 204 px toolbar and a 150 px button, popupHeight becomes 1200 - 204 - 150 = 846. The
     * listener removes itself after the first detection, so this measurement runs once.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onGlobalLayout() {
        //软件盘弹起后所占屏幕高度
        val rect = Rect()
        mViewBinding!!.lySearchContainerLayout.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        val screenHeight = mViewBinding!!.lySearchContainerLayout.height
        val keyboardHeight = screenHeight - visibleHeight
        if (keyboardHeight > 100) {
            //软键盘是否展示
            isKeyboardShown = true

            //弹框高度
            popupHeight = visibleHeight - mViewBinding!!.toolbar.height - mViewBinding!!.tvCreateBook.height
            // The text button is lifted by the keyboard height minus the navigation bar height. With
            // an 800 px keyboard and a 120 px navigation bar, the margin is 680.
            bottomMargin = keyboardHeight - BarUtils.getNavBarHeight()
            //设置位移
            createBookParams!!.setMargins(0, 0, 0, bottomMargin)
            mViewBinding!!.tvCreateBook.layoutParams = createBookParams
            //移除监听事件
            mViewBinding!!.lySearchContainerLayout.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            // The measured height applies only when the popup is first built here, so a popup
            // first built by onFuzzySearchResult keeps its own height.
            if (searchPopup == null) {
                searchPopup = SearchHistoryPopup(this, searchType)
                //设置高度  总高度-搜索栏高度-创建按钮高度
                searchPopup!!.height = popupHeight
            }
        }
    }

    /**
     * 搜索模糊列表
     *
     * @param fuzzySearchBeans
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onFuzzySearchResult(fuzzySearchBeans: List<FuzzySearchBean>) {
        // The popup is shown below the toolbar only when it is not already visible, so repeated
        // results only refresh its data. Without a measured soft keyboard it keeps its own height.
        if (searchPopup == null) searchPopup = SearchHistoryPopup(this, searchType)
        if (!searchPopup!!.isShowing) searchPopup!!.showAsDropDown(mViewBinding!!.toolbar)
        //显示数据
        searchPopup!!.setFuzzySearchData(fuzzySearchBeans)
    }

    /**
     * Focus and the keyboard are requested again on every return, and history is reloaded on
     * returns after the first so entries added by the result screen show up.
     */
    override fun onResume() {
        super.onResume()
        //再次获取焦点
        focusSearchInput()
        //非首次进入时刷新历史记录
        if (hasResumed) {
            initHistoryTagData(0)
        }
        if (!hasResumed) {
            hasResumed = true
        }
    }

    //此界面不需要上拉下拉动画
    override fun getTransitionAnimId(): Int {
        return 0
    }

    //是否注册eventbus
    override fun isEventBusEnabled(): Boolean {
        // Returns the opposite of the base class's answer.
        return !super.isEventBusEnabled()
    }

    /**
     * 接受获取外界的事件推送
     *
     * @param event 事件
     */
    override fun onEventBus(event: Any?) {
        // For code 3000 the data is cast to AdvertEntiy; a total of zero or less hides the hot
        // section, while the list is still handed to the adapter.
        super.onEventBus(event)
        if (event is EventMessage<*>) {
            if (event.code == 3000) {
                advertEntiy = event.data as AdvertEntiy
                if (advertEntiy!!.total!! <= 0) {
                    mViewBinding!!.lyHot.visibility = View.GONE
                }
                searchHotAdapter?.setList(advertEntiy!!.data)
            }
        }
    }

    /**
     * 搜索实时反馈
     *
     * @param content
     */
    override fun onCallbackSearchContent(content: String?) {
        // Null or empty text sends no request, so clearing the input does not query the presenter.
        if (content != null && !TextUtils.isEmpty(content)) {
            presenter!!.getFuzzySearchList(content)
        }
    }

    /**
     * 键盘回车键监听
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed (true), and other actions return false for default
        // handling. Empty or blank input shows a toast instead of searching.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtils.isEmpty(v!!.text.toString().trim())) {
                showKeyboard(mViewBinding!!.etSearchContent)
                // The trimmed text is copied into query because the input is cleared below,
                // possibly before the worker reads it.
                val query = v.text.toString().trim()
                threadPool.execute(Runnable {
                    //先判断本地数据库是否有数据  如果不存在则存入
                    val searchList = DBManager.getInstance(ContextProvider.getInstance().application)
                        .querySearchHistory(searchContent = query)
                    // This is inserted only when no matching row exists, so repeating a search
                    // does not duplicate history.
                    if (searchList!!.isEmpty()) {
                        DBManager.getInstance(ContextProvider.getInstance().application)
                            .insertSearchHistory(query)
                    }
                })
                //跳转界面
                val bundle = BundleAction.defaultBundle
                // The result screen receives the trimmed query plus a flag of 1 under
                // shell_home_search.
                bundle!!.putString(
                    "shell_recovery_search_content",
                    v.text.toString().trim())
                bundle.putInt("shell_home_search", 1)
                NAV.instance.navigateWithBundleAndAnim(
                    this, "/recovery//search_recovery", bundle, R.anim.ios_in_window,
                    R.anim.ios_out_window
                )
                //清空输入框
                mViewBinding!!.etSearchContent.setText("")
            } else {
                ToastUtils.show("暂无搜索内容")
            }
            return true
        }
        return false
    }
}
