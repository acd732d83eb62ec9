/*
 * Displays the user's collected items in one list: available items first, then a single heading
 * row, then items that are no longer available. Pages come from CollectionPresenter and are shown
 * through showCollections. A refresh, or a showEmptyView call, clears the list and reloads from
 * page 1; load-more appends the next page. The reloading flag and the unValidTitleAdded flag carry
 * state between those calls. A manage mode, multi-select deletion, per-row swipe deletion and an
 * add-to-cart date dialog act on the loaded rows, and a HotFragment is shown under the list once
 * data arrives.
 */
package com.dalvano.nest_tree.mine.act

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import track.aspect.click.core.hook.ClickReporter
import track.aspect.click.core.hook.RightClickTracker

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.Interface.CommonItemClickListener
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.fragment.shell.HotFragment
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionGroupEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.CollectionTitleEntiy
import com.dalvano.nest_tree.common_entiy.shell.mine.UnCollectionEntiy
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_dialog.GoodsUseTimeDialog2
import com.dalvano.nest_tree.mine.R
import com.dalvano.nest_tree.mine.ad.ProviderMultiAdapter
import com.dalvano.nest_tree.mine.ad.provider.UnValidItemProvider
import com.dalvano.nest_tree.mine.ad.provider.UnValidTiTleProvider
import com.dalvano.nest_tree.mine.ad.provider.ValidItemProvider
import com.dalvano.nest_tree.mine.databinding.ActMineColleactionBinding
import com.dalvano.nest_tree.mine.impl.CollectionImpl
import com.dalvano.nest_tree.mine.p.CollectionPresenter
import com.dalvano.nest_tree.widget_ui.loadmore.CustomLoadMoreView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

@Route(path = "/mine//collection")
class MineCollectionActivity :
    AppActivity<ActMineColleactionBinding, CollectionPresenter>(),
    CollectionImpl, OnLoadMoreListener, OnRefreshListener,
    CommonItemClickListener {
    private lateinit var goodsDateDialog: GoodsUseTimeDialog2
    /**
     * Last requested page number; nextPageNumber advances it, so the first call from initData asks
     * for page 1.
     */
    private var pageIndex = 0
    private lateinit var providerMultiAdapter: ProviderMultiAdapter
    private lateinit var validItemProvider: ValidItemProvider
    private lateinit var unValidItemProvider: UnValidItemProvider
    private lateinit var unValidTitleProvider: UnValidTiTleProvider
    /**
     * Every row shown by the adapter, across all pages loaded since the last reset, in page order.
     */
    private var displayList: MutableList<Any> = ArrayList()
    /**
     * Holds only the latest page's available items, because showCollections clears it on each
     * call; onRightClick reads it to decide whether manage mode can open.
     */
    private var validList: MutableList<CollectionEntiy> = ArrayList()
    private var unValidList: MutableList<UnCollectionEntiy> = ArrayList()
    private var titleList: MutableList<CollectionTitleEntiy> = ArrayList()
    /**
     * Makes sure the unavailable-items heading row is inserted once per reload rather than once
     * per page; it is reset only in onRefresh and showEmptyView.
     */
    private var unValidTitleAdded = false
    private var unusedFlag = false
    /**
     * True while a reload from page 1 is pending; showCollections uses it to end the
     * pull-to-refresh and then clears it.
     */
    private var reloading = false
    private var manageMode = false

    private lateinit var unCollectionItem: UnCollectionEntiy
    private lateinit var collectionTitle: CollectionTitleEntiy
    var hotFragment: HotFragment = HotFragment.newInstance()
    /**
     * The hot section is later looked up by the "hot" tag through this manager, so the tag used in
     * add must stay the same.
     */
    var fragmentManager: FragmentManager = supportFragmentManager
    override fun createPresenter() = CollectionPresenter()
    /**
     * Restarts at 1 while reloading and otherwise moves one page on; for example, with pageIndex 2
     * a load-more asks for 3, while a refresh asks for 1 whatever came before.
     */
    fun nextPageNumber(): Int {
        pageIndex = if (reloading) 1 else pageIndex + 1
        return pageIndex
    }

    override fun getLayoutId() = R.layout.act_mine_colleaction

    /**
     * Returns the negation of the base class's value.
     */
    override fun isTitleBarVisible(): Boolean = !super.isTitleBarVisible()
    override fun showCollections(data: MutableList<CollectionEntiy>?) {
        showRetry()
        // A null or empty page ends the refresh and load-more, shows displayList as it is and
        // stops here; the empty layout shows only when no earlier page left rows. The three lists
        // and the reloading flag are left as they were.
        if (data == null || data.size == 0) {
            if (displayList.isEmpty()) {
                binding.lyEmpty.visibility = View.VISIBLE
                titleBar!!.setRightTitle("")
            }
            if (reloading) binding.commonRefreshLayout.finishRefresh(true)
            providerMultiAdapter.setList(displayList)
            providerMultiAdapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        //防止全部都是商品被删除了，但是还有数据
        val it = data?.iterator()
        // Removes rows whose game_id is zero or negative. The empty check above runs before this
        // filter, so a page whose ids are all invalid takes the normal path below and adds no
        // rows.
        if (it != null) {
            while (it.hasNext()) {
                val cur = it.next()
                if (cur.game_id <= 0) {
                    it.remove()
                }
            }
        }
        showRetry()

        // The three per-page lists are cleared here, so each call sorts only the rows of the
        // current page before appending them to displayList.
        validList.clear()
        titleList.clear()
        unValidList.clear()
        if (reloading) binding.commonRefreshLayout.finishRefresh(true)

        // Status 1 marks an available item; any other status becomes an unavailable row. For
        // example, statuses 1,0,0 on the first page after a reset give 1 available row, 1 heading
        // and 2 unavailable rows, which is 4 rows added to displayList.
        data!!.forEach {
            if (it.status == 1) {
                validList.add(it)
            } else {
                if (!unValidTitleAdded) {
                    collectionTitle = CollectionTitleEntiy(title = "")
                    titleList.add(collectionTitle)
                    unValidTitleAdded = true
                    unCollectionItem = UnCollectionEntiy(
                        cover_name = it.cover_url,
                        game_id = it.game_id,
                        game_name = it.game_name,
                        language = it.language,
                        status = it.status,
                        null,
                        rent_price = it.rent_price,
                    )
                    unValidList.add(unCollectionItem)
                } else {
                    unCollectionItem = UnCollectionEntiy(
                        cover_name = it.cover_url,
                        game_id = it.game_id,
                        game_name = it.game_name,
                        language = it.language,
                        status = it.status,
                        null,
                        rent_price = it.rent_price,
                    )
                    unValidList.add(unCollectionItem)
                }
            }
        }
        // Each page is appended as its own block in the order available, heading, unavailable, so
        // rows from later pages come after the blocks of earlier pages.
        displayList.addAll(validList)
        displayList.addAll(titleList)
        displayList.addAll(unValidList)
        reloading = false
        providerMultiAdapter.setList(displayList)
        providerMultiAdapter.loadMoreModule.loadMoreComplete()
        // A refresh hides the hot section, so here it is either shown again or, on the first load,
        // added into llcContainer.
        if (hotFragment.isAdded) {
            fragmentManager.findFragmentByTag("hot")!!.let { fragmentManager.beginTransaction().show(it).commit() }
        } else {
            fragmentManager.beginTransaction()
                .add(R.id.llcContainer, hotFragment, "hot").commit()

        }
        //全部加载完，设置无效收藏数量
        unValidTitleProvider.updateTotal(unValidList.size)

    }

    override fun showCollectionGroup(collectiongroupentiy: CollectionGroupEntiy) {

    }

    override fun onLoadMore() {
        // Clearing reloading makes nextPageNumber move forward instead of restarting at page 1.
        reloading = false;
        presenter.loadCollectionPage(nextPageNumber());
    }


    override fun initData() {
        showEmpty()
        presenter.loadCollectionPage(nextPageNumber());
    }

    override fun showError() {

    }

    override fun initView() {
        binding.tvSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Sends a data event with code 11101 through EventBusUtils, then closes this
                // screen.
                EventBusUtils.sendEvent(RxDataEvent(11101, ""))
                finish()
            }
        })

        binding.flDeleteLayout.visibility = View.GONE
        titleBar?.setTitle("收藏夹")
        titleBar?.setRightTitle("管理")
        titleBar?.setRightTitleColor(
            ContextCompat.getColor(
                this@MineCollectionActivity,
                R.color.common_text_color
            )
        )
        initSwipeMenu()
        providerMultiAdapter = ProviderMultiAdapter()
        validItemProvider = ValidItemProvider()
        unValidItemProvider = UnValidItemProvider()
        unValidTitleProvider = UnValidTiTleProvider()
        providerMultiAdapter.addItemBinder(CollectionEntiy::class.java, validItemProvider)
            .addItemBinder(CollectionTitleEntiy::class.java, unValidTitleProvider)
            .addItemBinder(UnCollectionEntiy::class.java, unValidItemProvider)

        binding.commonRecy.layoutManager = LinearLayoutManager(this)
        // Paging is driven by the adapter's load-more module, so the refresh layout is left to
        // handle pull-to-refresh only.
        binding.commonRefreshLayout.setEnableLoadMore(false)
        providerMultiAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        binding.commonRecy.adapter = providerMultiAdapter
        providerMultiAdapter.animationEnable = true
        // Load-more fires only when the load-more row is triggered, and never when the first page
        // does not fill the screen.
        providerMultiAdapter.loadMoreModule.isAutoLoadMore = false
        providerMultiAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        //加载更多监听
        providerMultiAdapter.loadMoreModule.setOnLoadMoreListener(this)
        //刷新以及加载监听
        binding.commonRefreshLayout.setOnRefreshListener(this)
        //添加item点击事件监听
        validItemProvider.setItemClickListener(this)
        setClickable(binding.ckSelected, binding.tvDelete)
        //添加item点击事件监听
        unValidTitleProvider.setItemClickListener(this)
    }

    override fun onClick(v: View?) {
        ClickReporter.reportClick(this, v)
        // The checkbox state is flipped here by hand and then passed to checkAll, together with
        // the checkbox itself.
        if (v == binding.ckSelected) {
            binding.ckSelected.isChecked = !binding.ckSelected.isChecked
            validItemProvider.checkAll(binding.ckSelected.isChecked, binding.ckSelected)
        } else if (v == binding.tvDelete) {
            // Sends the game ids of the selected available items to the presenter as one
            // comma-joined string.
            presenter.deleteCollections(
                StringUtils.list2String(
                    validItemProvider.collectSelectedGameIds() as ArrayList<*>,
                    ","
                )
            )
        }
    }

    override fun onRightClick(v: View?) {
        RightClickTracker.trackRightClick(this, v)
        // Manage mode is toggled only when the latest page has available items; otherwise a toast
        // is shown and the mode stays as it was. The right title is set to match the mode in both
        // cases.
        if (validList.size > 0) {
            manageMode = !manageMode
            validItemProvider.updateDeleteMode(manageMode)
            binding.flDeleteLayout.visibility = if (manageMode) View.VISIBLE else View.GONE
        } else {
            ToastUtils.show("暂无有效商品")
        }
        setRightTitle(if (manageMode) "完成" else "管理")
    }

    override fun onCommonItemClick(entiy: Any) {
        if (entiy is CollectionEntiy) {
            // Tapping an available item opens a date dialog built from its type_price; on confirm,
            // the chosen start and end times, day count and price are sent to addToCart for that
            // game_id.
            goodsDateDialog =
                GoodsUseTimeDialog2(entiy.type_price)
            goodsDateDialog.setOnConfirmClickListener(object :
                GoodsUseTimeDialog2.OnConfirmClickListener {
                override fun onConfirmClick(startTime: Long, endTime: Long, days: Int, price: Int) {
                    presenter.addToCart(entiy.game_id, startTime, endTime, days, price)
                }
            })
            goodsDateDialog.show(supportFragmentManager)

        } else {
            //全选和删除多选
            presenter.deleteCollections(
                StringUtils.list2String(
                    unValidItemProvider.collectSelectedGameIds() as ArrayList<*>,
                    ","
                )
            )
        }
    }

    override fun getTransitionAnimId(): Int {
        return 0
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (hotFragment.isAdded) {
            fragmentManager.findFragmentByTag("hot")!!.let {
                fragmentManager.beginTransaction()
                    .hide(it).commit()
            }
        }
        // Clearing displayList and setting reloading makes the next showCollections build the list
        // again from page 1; resetting unValidTitleAdded lets the heading row be inserted again.
        displayList.clear()
        reloading = true
        unValidTitleAdded = false
        presenter.loadCollectionPage(nextPageNumber());
    }

    /**
     * Behaves the same as onRefresh: it hides the hot section, resets the list state and reloads
     * page 1.
     */
    override fun showEmptyView() {
        if (hotFragment.isAdded) {
            fragmentManager.findFragmentByTag("hot")!!.let {
                fragmentManager.beginTransaction()
                    .hide(it).commit()
            }
        }
        displayList.clear()
        reloading = true
        unValidTitleAdded = false
        presenter.loadCollectionPage(nextPageNumber());
    }

    //设置RecyclerView的侧滑
    private fun initSwipeMenu() {
        //创建菜单
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
            // The load-more row, past the data, and title rows get no swipe menu.
            val item = providerMultiAdapter.data.getOrNull(position) ?: return@SwipeMenuCreator
            if (item is CollectionTitleEntiy) {
                return@SwipeMenuCreator
            }
            // The menu item uses a delete image on a colorFA background and is 80dp wide.
            val rightMu = SwipeMenuItem(activity).apply {
                setImage(ResLoaderUtils.getDrawable(R.mipmap.checklist_delete_pic))
                setHeight(Color.WHITE)
                setTextColor(ResLoaderUtils.getColor(R.color.white))
                setBackgroundColorResource(R.color.colorFA)
                setWidth(ResLoaderUtils.getDimensionPixelSize(R.dimen.dp_80))
            }
            rightMu.let {
                rightMenu.addMenuItem(it)
            }
        }

        binding.commonRecy.setSwipeMenuCreator(mSwipeMenuCreator)
        // Only available and unavailable rows can reach this handler, because heading rows get no
        // swipe menu. The row's game_id is sent as a single-id delete, and the menu is closed
        // after the row is removed.
        binding.commonRecy.setOnItemMenuClickListener { bridge, position ->
            providerMultiAdapter.removeAt(position)
            providerMultiAdapter.notifyDataSetChanged()
            val item = displayList[position]
            when (item) {
                is CollectionEntiy -> {
                    presenter.deleteCollections(
                        item.game_id.toString()
                    )
                }
                is UnCollectionEntiy -> {
                    presenter.deleteCollections(
                        item.game_id.toString()
                    )
                }
            }
            bridge.closeMenu()
        }
    }
}
